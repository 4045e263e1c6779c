/*
 * Maps fixed integer ids to call-log-detail and update-setting string resources, looked up through
 * the given Context.
 */
package com.huawei.numberidentity.external.separated;

import android.content.Context;

import com.huawei.numberidentity.R;

public class SeparatedResourceUtils implements ISeparatedResourceUtils {
    public String getString(Context context, int id) {
        // A null Context returns null rather than throwing.
        if (context == null) {
            return null;
        }
        // Only the listed ids have strings. Ids between them, such as 6, 8, 10 and 15, fall to the
        // default.
        switch (id) {
            case 1:
                return context.getString(R.string.call_log_detail_extra_info_title_url);
            case 2:
                return context.getString(R.string.call_log_detail_extra_info_title_location);
            case 3:
                return context.getString(R.string.call_log_detail_extra_info_title_micro_blog);
            case 4:
                return context.getString(R.string.call_log_detail_extra_info_title_wechat);
            case 5:
                return context.getString(R.string.update_nl_title);
            case 7:
                return context.getString(R.string.update_cc_title);
            case 9:
                return context.getString(R.string.update_yp_title);
            case 11:
                return context.getString(R.string.update_all_network);
            case 12:
                return context.getString(R.string.update_data_cost);
            case 13:
                return context.getString(R.string.update_wlan_only);
            case 14:
                return context.getString(R.string.str_contacts_menu_disabled);
            case 16:
                return context.getString(R.string.online_identification_title);
            // Any unknown id returns null, so callers must handle a null result.
            default:
                return null;
        }
    }
}
