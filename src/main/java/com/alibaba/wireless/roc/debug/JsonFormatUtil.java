/*
 * Pretty-prints a JSON string by scanning it character by character, tracking nesting depth and
 * inserting newlines and four-space indents around brackets and after some commas.
 */
package com.alibaba.wireless.roc.debug;

public class JsonFormatUtil {
    public JsonFormatUtil() {
    }

    private static final int TAB_SPACE = 4;
    /**
     * Filled once by the static block below with TAB_SPACE spaces.
     */
    private static String    TAB       = "";

    static {
        for (int i = 0; i < TAB_SPACE; i++) {
            TAB += " ";
        }
    }

    /**
     * 格式化json字符串
     */
    public static String formatJson(String jsonStr) {
        if (null == jsonStr) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // i is the current nesting depth, j the scan position.
        int           i  = 0;
        int           j  = 0;
        for (; j < jsonStr.length(); j++) {
            char c = jsonStr.charAt(j);
            if (c == '{' || c == '[') {
                // A bracket that opens a value after a colon starts on its own line at the current
                // depth; j - 1 > 0 leaves a colon at index 0 unchecked.
                if (j - 1 > 0 && jsonStr.charAt(j - 1) == ':') {
                    sb.append('\n');
                    sb.append(indent(i));
                }
                sb.append(c);
                sb.append('\n');
                sb.append(indent(++i));
            } else if (c == '}' || c == ']') {
                sb.append('\n');
                sb.append(indent(i - 1));
                sb.append(c);
                // A closing bracket followed by a comma keeps the comma on its line; the comma is
                // then handled by the branch below.
                if (j + 1 < jsonStr.length() && jsonStr.charAt(j + 1) != ',') {
                    sb.append('\n');
                }
                i--;
            } else {
                // A comma breaks the line only when followed by a quote, an opening brace or a
                // backslash, so "1,2" stays on one line while "1,\"b\"" is split.
                boolean k = (j + 1 < jsonStr.length()) && ('"' == jsonStr.charAt(j + 1) || '{' == jsonStr.charAt(j + 1)
                        || "\\".equals(String.valueOf(jsonStr.charAt(j + 1))));
                if (k && c == ',') {
                    sb.append(c);
                    sb.append('\n');
                    sb.append(indent(i));
                } else {
                    sb.append(c);
                }
            }
        }
        // Removes every backslash-quote pair from the output.
        return sb.toString().replace("\\\"", "");
    }

    /**
     * Returns time copies of TAB; zero or a negative count gives an empty string.
     */
    private static String indent(int time) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < time; i++) {
            sb.append(TAB);
        }
        return sb.toString();
    }
}
