package app.ui;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public final class TextUtil {

  public final static String currencySymbol;

  static {
    // Resources are fetched but not used. The symbol is always "$".
    AppContext.getAppResources();
    currencySymbol = "$";
  }

  /**
   * Keeps text up to and including the sixth digit, then adds an ellipsis. For example,
   * "AB12-3456-78" becomes "AB12-3456…". Input of 6 characters or fewer is returned whole.
   */
  public static String truncateByDigitCount(String str, int allowEndDigits) {
    int orgStringProcessStractLength;
    String truncatedString = str.toString();
    if (truncatedString.length() > 6) {
      int charCounter = 0;
      for (orgStringProcessStractLength = 0; orgStringProcessStractLength < truncatedString.length();
        orgStringProcessStractLength++) {
        CharSequence a = Character.toString(truncatedString.charAt(orgStringProcessStractLength));
        if (TextUtils.isDigitsOnly(a)) {
          charCounter++;
        }
        if (charCounter == 6) {
          break;
        }
      }
      // Turns the index of the sixth digit into a length. With fewer than six digits this goes
      // past the end, so nothing is cut.
      orgStringProcessStractLength++;
    } else {
      orgStringProcessStractLength = 6;
    }
    return truncateWithEllipsis(str, orgStringProcessStractLength, null);
  }

  /**
   * Convert the object to String, then truncate it to given length. If the
   * converted string has less or equal characters to given maximum length,
   * the method will use whole length of string; if not, the method will
   * truncate it, and add an ellipsis to the end ("…").
   *
   * @param object     Source object to be converted and truncated
   * @param maxLength  Specifies the max-length of the output string
   * @param ellipsis String to be used as a ellipsis indicator
   * @return Truncated string
   */
  public static String truncateWithEllipsis(Object object, int maxLength, String ellipsis) {
    // maxLength 0 returns "" even for non-empty input. A negative maxLength makes substring throw.
    if (object == null || maxLength == 0) {
      return "";
    }
    String str = object.toString();
    if (str.length() <= maxLength) {
      return str;
    } else {
      if (ellipsis == null) {
        AppContext.getAppResources();
        ellipsis = "\u2026";
      }
      // The ellipsis is added after maxLength characters, so the result can be longer than
      // maxLength.
      return str.substring(0, maxLength) + ellipsis;
    }
  }

  public static String formatNumber(double value) {
    // The US locale fixes comma grouping and a dot decimal, so 1234.5 becomes "1,234.5".
    DecimalFormat nf = (DecimalFormat) NumberFormat.getInstance(Locale.US);
    return nf.format(value);
  }

  public static boolean isBlank(String str) {
    boolean result = str == null || "".equals(str.trim());
    return result;
  }

  public static String formatOneDecimal(Double value) {
    // Always one decimal place, so 3.14 becomes "3.1". A null value throws.
    DecimalFormat df = new DecimalFormat("0.0");
    return df.format(value);
  }

  public static String formatWithPattern(Object value, String pattern) {
    DecimalFormat df = new DecimalFormat(pattern);
    return df.format(value);
  }

  public static String defaultIfBlank(String value, String defaultVal) {
    boolean isBlank = TextUtil.isBlank(value);
    return isBlank ? defaultVal : value;
  }

  public static String emptyIfBlank(String value) {
    boolean isBlank = TextUtil.isBlank(value);
    return isBlank ? "" : value;
  }

  public static String emptyIfZero(Integer value, String emptyValue) {
    // Returns emptyValue when value is non-zero. A null value throws on unboxing.
    return value == 0 ? "" : emptyValue;
  }

  public static boolean isEqual(String a, String b) {
    // a may be null, but b must not be.
    return b.equals(a);
  }

  /**
   * Check to see if the input is valid email string
   *
   * @param target Input string object
   * @return True when the target object is a valid email
   */
  public static final boolean isValidEmail(CharSequence target) {
    if (target == null) {
      return false;
    }
    return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
  }

  public static final boolean isValidMobilePhone(CharSequence target, Context context) {
    if (target == null) {
      return false;
    }
    // Exactly ten digits starting with 09.
    return target.toString().matches("^09\\d{8}$");
  }

  public static final boolean isValidNationalId(CharSequence target) {
    if (target == null) {
      return false;
    }
    // Checks only the shape: one letter followed by nine digits.
    return target.toString().matches("[a-zA-Z]{1}\\d{9}");
  }

  public static Spanned toHtmlList(List<String> items) {
    String listText = "";
    for (int i = 0; i < items.size(); i++) {
      String item = "";
      // Each item gets a bullet and a line break. Items are not escaped, so any markup in them is
      // rendered.
      item += "&#8226;  ";
      item += items.get(i);
      item += "<br/>";
      listText += item;
    }

    return Html.fromHtml(listText);
  }

}
