/*
 * Parses one raw number at construction into three candidate forms that getNumber reads: result,
 * prefixMatch and fullMatch. Numbers with a zero or international prefix skip cleanup. Others are
 * reduced to digits, keeping a leading '+', and the first applicable rule runs: strip a domestic
 * prefix and perhaps add a leading 0, strip a call-prefix pair or special number, or apply the
 * 12520 rule. The result is then length-checked. Finally a regex over an optional code plus a
 * service-number pattern can replace all three forms with the service number.
 */
package alnezo;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberParser {

  private final String prefix = "^(";
  /**
   * Group 2 of the full pattern is this whole alternation, which is the number without the
   * optional leading code. For example, "01012345" matches code "010" plus "123" and two digits,
   * so group 2 is "12345".
   */
  private final String suffix = ")?((100|121|123|953|954|955|957)[0-9]{2}$|(956)[0-9]{2}$|(110|114|119|120|122)$|(950|951)[0-9]{2,10}$|(952)[0-9]{3,10}$|(1010)[0-9]{4}$|(10086|10000|10010)[0-9]{2}$|([48]00)[0-9]{7}$)";
  private final String codes = "010|020|021|022|023|024|025|027|028|029|"
    + "0310|0311|0312|0313|0314|0315|0316|0317|0318|0319|0335|0349|"
    + "0350|0351|0352|0353|0354|0355|0356|0357|0358|0359|"
    + "0370|0371|0372|0373|0374|0375|0376|0377|0378|0379|"
    + "0391|0392|0393|0394|0395|0396|0398|0410|0411|0412|"
    + "0413|0414|0415|0416|0417|0418|0419|0421|0427|0429|0515|"
    + "0516|0517|0518|0519|0523|0527|0530|0531|0532|0533|0534|"
    + "0535|0536|0537|0538|0539|0543|0546|"
    + "0550|0551|0552|0553|0554|0555|0556|0557|0558|0559|"
    + "0561|0562|0563|0564|0565|0566|"
    + "0570|0571|0572|0573|0574|0575|0576|0577|0578|0579|0580|"
    + "0591|0592|0593|0594|0595|0596|0597|0598|0599|"
    + "0631|0632|0633|0634|0635|0660|0662|0663|0668|0671|0691|0692|"
    + "0701|0710|0711|0712|0713|0714|0715|0716|0717|0718|0719|"
    + "0722|0724|0728|0730|0731|0734|0735|0736|0737|0738|0739|"
    + "0743|0744|0745|0746|0750|0751|0752|0753|0754|0755|0756|0757|0758|0759|"
    + "0760|0762|0763|0766|0768|0769|"
    + "0770|0771|0772|0773|0774|0775|0776|0777|0778|0779|"
    + "0790|0791|0792|0793|0794|0795|0796|0797|0798|0799|"
    + "0810|0812|0813|0816|0817|0818|0825|0826|0827|"
    + "0830|0831|0832|0833|0834|0835|0836|0837|0838|0839|0843|"
    + "0851|0852|0853|0854|0855|0856|0857|0858|0859|"
    + "0870|0871|0872|0873|0874|0875|0876|0877|0878|0879|0883|"
    + "0886|0887|0888|0891|0892|0893|0894|0895|0896|0897|0898|"
    + "0901|0902|0903|0906|0908|0909|"
    + "0911|0912|0913|0914|0915|0916|0917|0919|"
    + "0930|0931|0932|0933|0934|0935|0936|0937|0938|0939|"
    + "0941|0943|"
    + "0951|0952|0953|0954|0955|"
    + "0970|0971|0972|0973|0974|0975|0976|0977|"
    + "0990|0991|0992|0993|0994|0995|0996|0997|0998|0999";

  /**
   * Returned by getNumber when prefixMatch is false; it is set by the 12520 rule or by a
   * service-number match.
   */
  private String fullMatch;
  /**
   * Returned by getNumber when fullMatch is false; it is set to the cleaned number when a
   * call-prefix pair or special number matched, or to the service number.
   */
  private String prefixMatch;
  private String strippedNumber;
  /**
   * Default form. It stays empty until a rule fills it and is reset to empty when its length is
   * out of range.
   */
  private String result;
  /**
   * True when the 12520 rule matched or the final length is 3 to 12.
   */
  private boolean valid;
  private final String rawNumber;

  /**
   * All parsing happens here. Null or empty input leaves result empty, so getNumber returns the
   * raw number.
   */
  public PhoneNumberParser(final String number) {
    this.rawNumber = number;
    this.result = "";
    this.valid = false;

    this.parse();
  }

  private void parse() {

    // Numbers starting with 000, +0, 00 or + (other than +86 or 0086) skip the rules below, so
    // result stays empty unless the service-number regex matches later.
    if (!(TextUtils.isEmpty(this.rawNumber)
      || PhoneNumberHelper.hasZeroPrefix(this.rawNumber)
      || PhoneNumberHelper.hasInternationalPrefix(this.rawNumber))) {
      // 排除00国际区号前缀

      final String number = PhoneNumberHelper.normalizeKeepPlus(this.rawNumber);
      StringBuffer output = new StringBuffer();
      StringBuffer matchedPrefix = new StringBuffer();

      // The do/while(false) block lets the domestic-prefix case skip the remaining rules with
      // break.
      do {

        // 首先检查去除号码中的 +86, 0086, 跟据结果，调整号码
        if (PhoneNumberHelper.matchPrefix(number, PhoneNumberHelper.CHINA_PREFIXES, output, matchedPrefix)) {
          // Example: "+861012345678" leaves "1012345678", and addLeadingZero turns it into
          // "01012345678". "+8613812345678" leaves "13812345678" unchanged.
          this.result = this.addLeadingZero(output.toString());
          break;
        }

        // 检查拨号前缀对 (17951, 17911, 17901 ...)

        for (String[] pairs : PhoneNumberHelper.CALL_PREFIX_PAIRS) {
          // This break leaves only the for loop; the later rules are skipped because prefixMatch
          // is now non-null. Example: "1795113812345678" yields "13812345678", while "17951" alone
          // yields "17951" from matchedPrefix.
          if (PhoneNumberHelper.matchPrefix(number, pairs, output, matchedPrefix)) {
            this.prefixMatch = number;
            this.result = (output.length() == 0)
              ? matchedPrefix.toString()
              : output.toString();

            break;
          }
        }

        // 匹配特殊号码前缀
        if ((this.prefixMatch == null)
          && PhoneNumberHelper.matchPrefix(number, PhoneNumberHelper.SPECIAL_NUMBERS, output, matchedPrefix)) {
          this.prefixMatch = number;
          this.result = (output.length() == 0)
            ? matchedPrefix.toString()
            : output.toString();

        }

        // Reached only when no prefix matched. A 12520 hit records the cleaned number in
        // fullMatch; otherwise result is the cleaned number itself.
        if (this.prefixMatch == null) {
          // 处理有12520的特有号码，不作用于原号码
          final String stripped = PhoneNumberHelper.stripPrefix12520(number);

          if (!TextUtils.isEmpty(stripped)) {
            this.fullMatch = number;
            this.result = stripped;
          } else {
            this.result = number;
          }
        }

      } while (false);

    }

    this.strippedNumber = PhoneNumberHelper.stripInternationalPrefix(this.rawNumber);

    if (!TextUtils.isEmpty(this.result)) {
      // A 12520 match is accepted without the length check.
      if (this.fullMatch != null) {
        this.valid = true;
      } else {
        // 去掉手机号前面多出的一个 0，例如 01xxxxxxxxxx
        if (this.result.length() > 11) {
          // Example: "013812345678" has 12 characters, starts with '0' then '1', and has '3' as
          // its third digit, so it becomes "13812345678".
          if ((this.result.charAt(0) != '0') || (this.result.charAt(1) != '1') || (this.result.charAt(2) <= '2') || (this.result.charAt(2) >= '9')) {
          } else {
            this.result = this.result.substring(1);
          }
        }

        final int len = this.result.length();
        // Keeps lengths 3 to 12. For example, "12" or a 13-digit result empties result, so
        // getNumber falls back to another form or the raw number.
        this.valid = (2 < len) && (len < 13);

        if (!this.valid) {
          this.result = "";
        }
      }
    }

    // 匹配可选区号后的服务号码
    final Pattern pattern = Pattern.compile(this.prefix + this.codes + this.suffix);
    // Feeds the default form to the regex: result, or the raw number when result is empty.
    final String newNumber = this.getNumber(true, true);

    if (!TextUtils.isEmpty(newNumber)) {
      final Matcher matcher = pattern.matcher(newNumber);

      // On a match, all three forms become the service number and override the earlier rules; for
      // example "01012345" becomes "12345".
      if (matcher.find() && matcher.groupCount() >= 2) {
        final String serviceNumber = matcher.group(2);

        if (!TextUtils.isEmpty(serviceNumber)) {
          this.fullMatch = serviceNumber;
          this.prefixMatch = serviceNumber;
          this.result = serviceNumber;
        }
      }
      // Runs whether or not the regex matched.
      this.result = this.stripServicePrefix(this.result);
      this.prefixMatch = this.stripServicePrefix(this.prefixMatch);
      this.fullMatch = this.stripServicePrefix(this.fullMatch);
    }
  }

  /**
   * Drops the first character of 11-character numbers starting with 0400 and of 6- or 7-character
   * numbers starting with 095. For example "0951234" becomes "951234", while "09512345" (8
   * characters) is unchanged. Null passes through.
   */
  private String stripServicePrefix(String number) {
    if (number != null) {
      if (((number.indexOf("0400") == 0) && (number.length() == 11))
        || (number.indexOf("095") == 0) && (number.length() >= 6) && (number.length() <= 7)) {
        return number.substring(1);
      }
    }
    return number;
  }

  /**
   * @param fullMatch   是否完全匹配
   * @param prefixMatch 是否是前缀匹配
   *
   * @return the number
   */
  public String getNumber(final boolean fullMatch, final boolean prefixMatch) {
    // Priority order: prefixMatch when fullMatch is false, then fullMatch when prefixMatch is
    // false, then result, then the raw number. So getNumber(true, true) ignores both match fields.
    if ((!fullMatch) && (this.prefixMatch != null)) {
      return this.prefixMatch;
    } else if ((!prefixMatch) && (this.fullMatch != null)) {
      return this.fullMatch;
    } else if (!TextUtils.isEmpty(this.result)) {
      return this.result;
    }
    return rawNumber;
  }


  /**
   * Prepends 0 only when the number has at least 5 characters and does not already start with 0. A
   * 5-character number must start with 1 or 2. A leading 1 needs 0 as its second digit. A leading
   * 1 or 2 needs a non-zero third digit. A leading 3 to 9 needs a non-zero fourth digit. Example:
   * "1012345678" becomes "01012345678".
   */
  public static String addLeadingZero(String result) {
    int length = result.length();
    if (length > 0) {
      char first = result.charAt(0);
      if ((length >= 5) && (first != '0') && ((length != 5) || (first == '1') || (first == '2')) && ((first != '1') || (result.charAt(1) == '0')) && ((first != '1' && first != '2') || result.charAt(2) != '0') && (first < '3' || first > '9' || result.charAt(3) != '0')) {
        result = "0" + result;
      }
    }
    return result;
  }

}
