/*
 * Static helpers that PhoneNumberParser uses to clean a number and recognise its prefixes. They
 * cover digit filtering, prefix matching against the CALL_PREFIX_PAIRS, SPECIAL_NUMBERS and
 * CHINA_PREFIXES tables, international-prefix checks and stripping, and the 12520 rule.
 * normalizeNumberCached is the entry point that builds a parser, and a one-entry cache lets
 * repeated lookups of the same number reuse one parse.
 */
package alnezo;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 电话号码工具类
 */
public class PhoneNumberHelper {

  /**
   * matchPrefix tries each inner array as a whole, so either member of a pair triggers the same
   * handling in PhoneNumberParser.
   */
  public static final String[][] CALL_PREFIX_PAIRS = new String[][]{
        new String[]{"17951", "12593"},
        new String[]{"17911", "10193"},
        new String[]{"17901", "11808"}
    };

  /**
   * 去掉前缀的特殊号码
   *
   * <ul>
   * <li>10131</li>
   * <li>17900</li>
   * <li>17909</li>
   * <li>17910</li>
   * <li>96531</li>
   * <li>118399</li>
   * <li>125831</li>
   * </ul>
   */
  public static final String[] SPECIAL_NUMBERS = new String[]{"10131", "17900", "17909", "17910", "96531",
        "118399", "125831"};

  /**
   * 国际区号前缀 [{ "000", "+0" }, {"00", "+"}]
   */
  public static final String[] ZERO_PREFIXES = new String[]{"000", "+0"};
  public static final String[] PLUS_PREFIXES = new String[]{"00", "+"};
  static final String[] CHINA_PREFIXES = new String[]{"+86", "0086"};// 国内号码
  /**
   * Holds at most one entry, because a miss clears the map before storing the new parser.
   */
  private static HashMap<String, PhoneNumberParser> parserCache = new HashMap<String, PhoneNumberParser>(4);

  /**
   * Keeps only ASCII 0-9 and drops '+', spaces and dashes; for example "+86 138-0000" becomes
   * "861380000". A null number throws NullPointerException.
   */
  public static String digitsOnly(String number) {
    final StringBuilder builder = new StringBuilder();

    for (int i = 0, len = number.length(); i < len; ++i) {
      final char c = number.charAt(i);
      if ('0' <= c && c <= '9') {
        builder.append(c);
      }
    }
    builder.trimToSize();

    return builder.toString();
  }

  /**
   * Resolves to normalizeNumberCached(number, true, true), so it returns the parser's result, or
   * the raw number when result is empty.
   */
  public static String normalize(String phoneNumber) {
    return normalizeNumber(phoneNumber, true);
  }

    /* 返回结果，+ 不能去掉 */

  public static String normalizeKeepPlus(String phoneNumber) {
    final String digits = digitsOnly(phoneNumber);

    // The '+' is kept only when it is the first character: "+1 (555)" gives "+1555", and a '+'
    // anywhere else is dropped.
    if (phoneNumber.length() > 0 && phoneNumber.charAt(0) == '+') {
      return '+' + digits;
    }

    return digits;
  }

  public static String normalizeNumber(String number, boolean numberOnly) {
    // fullMatch is always true, so numberOnly becomes getNumber's prefixMatch argument.
    return normalizeNumberCached(number, true, numberOnly);
  }

  /**
   * synchronized guards parserCache. A null number yields null, because the parser falls back to its null
   * raw number.
   */
  public synchronized static String normalizeNumberCached(String number, boolean fullMatch, boolean prefixMatch) {
    PhoneNumberParser parser;

    // A hit reuses the stored parser. A miss replaces whatever was cached, so alternating between
    // two numbers re-parses each time.
    if (parserCache.containsKey(number) && parserCache.get(number) != null) {
      parser = parserCache.get(number);
    } else {
      parser = new PhoneNumberParser(number);
      parserCache.clear();
      parserCache.put(number, parser);
    }
    return parser.getNumber(fullMatch, prefixMatch);
  }

  /**
   * 去除掉12520开头的号码
   *
   * @param number 必须是去掉国际代码的号码
   *
   * @return 不以12520开头时返回空字符串；12520后接026时返回026之后的号码；12520后接11位手机号时返回该手机号；其余情况返回原号码
   */
  static String stripPrefix12520(String number) {
    // Example: for "1252013812345678", rest is "13812345678", which has 11 digits starting with 1
    // then 3, so that number is returned. For "12520025..." the whole input is kept.
    if (number.startsWith("12520")) {
      final String rest = number.substring(5);

      if (TextUtils.isEmpty(rest)) {
        return number;
      }

      if (rest.startsWith("025")) {
        return number;
      } else if (rest.startsWith("026")) {
        String afterCode = rest.substring(3);

        if (TextUtils.isEmpty(afterCode)) {
          return number;
        }
        return afterCode;
      } else if (rest.length() == 11 && rest.charAt(0) == '1' && rest.charAt(1) > '2' && rest.charAt(1) < '9') {
        return rest;
      }
      return number;
    } else {
      return "";
    }
  }

  /**
   * @param input   输入的号码
   * @param pairs   匹配的前缀对数
   * @param output  输出的去前缀的号码
   * @param matched 匹配的前缀
   *
   * @return - true, 匹配 - false, 不匹配
   */
  static boolean matchPrefix(String input, String[] pairs, StringBuffer output, StringBuffer matched) {
    // Only the first prefix that matches, in array order, counts. output receives nothing when the
    // input equals the prefix, and matched has its first prefix.length() characters overwritten
    // rather than appended to.
    for (String prefix : pairs) {
      if (input.startsWith(prefix)) {
        if (input.length() > prefix.length()) {
          output.append(input.substring(prefix.length()));
        }

        if (matched != null) {
          matched.replace(0, prefix.length(), prefix);
        }
        return true;
      }
    }
    return false;
  }

  /**
   * 判断给定的号码是否以 000 或 +0 开头
   *
   * @see #ZERO_PREFIXES
   */

  public static boolean hasZeroPrefix(String number) {
    if (TextUtils.isEmpty(number)) {
      return false;
    }

    // Example: "0001234" and "+0123" match, but "00123" does not.
    for (String prefix : ZERO_PREFIXES) {
      if (number.startsWith(prefix)) {
        return true;
      }
    }
    return false;
  }

  /**
   * @param number 判断给定的号码是否以 00 或 + 开头，且不是 +86 或 0086 开头
   *
   * @return 是否带有国际前缀
   * @see #PLUS_PREFIXES
   * @see #CHINA_PREFIXES
   */
  public static boolean hasInternationalPrefix(String number) {
    if (TextUtils.isEmpty(number)) {
      return false;
    }

    // The domestic prefixes are tested first, so "+86..." and "0086..." return false even though
    // they also start with "+" or "00".
    for (String s : CHINA_PREFIXES) {
      if (number.startsWith(s)) {
        return false;
      }
    }

    for (String s : PLUS_PREFIXES) {
      if (number.startsWith(s)) {
        return true;
      }
    }
    return false;
  }

  /**
   * @param number 去除 00 或 + 国际前缀以及其后多余的 0（019 开头的除外）
   *
   * @return 返回去除完前缀后的号码，以 400 开头或没有国际前缀时返回空字符串
   */

  public static String stripInternationalPrefix(String number) {
    if (hasInternationalPrefix(number)) {
      StringBuffer rest = new StringBuffer();

      if (matchPrefix(number, PLUS_PREFIXES, rest, null)) {
        String stripped = "";

        // Skips leading zeros but stops at a "019" run. Example: "+001234" gives "1234",
        // "+0191234" gives "0191234", and "+000" leaves stripped empty, so the method returns "".
        for (int i = 0; i < rest.length(); i++) {
          // 保留 019 开头的号码
          if (rest.substring(i).startsWith("019") || rest.charAt(i) != '0') {
            stripped = rest.substring(i);
            break;
          }
        }

        // 号码不能以 400 开头
        if (stripped.startsWith("400")) {
          return "";
        }
        return stripped;
      }
    }

    // 返回空字符串
    return "";
  }
}
