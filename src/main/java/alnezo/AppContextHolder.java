/*
 * Holds one application-wide Context in a static field, which SdkBootstrap.init sets.
 */
package alnezo;

import android.content.Context;

public class AppContextHolder {
  public static Context context;
}
