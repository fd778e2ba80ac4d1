/*
 * Rewraps a TextView's text into lines no wider than the given width, pads each full line's spaces
 * so it fills that width, and sets the result back. justify calls wrapLines, which calls padWords
 * for every line that a following word overflowed.
 */
package com.drabetro.qjwb.ui.widget;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * TextView文字两端对齐
 */
public class TextJustifier {

    public static void justify(TextView textView, float textViewWidth) {
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        ArrayList<String> lines = TextJustifier.wrapLines(text, paint, textViewWidth);

        // The lines are joined with single spaces, not line breaks.
        String justified = android.text.TextUtils.join(" ", lines);

        // 去掉开头多出的第一个空白字符
        justified = justified.replaceFirst("\\s", "");

        textView.setText(justified);
    }

    private static String padWords(String line, int requiredSpaces) {
        String[] words = line.split("\\s");
        String padding = " ";
        // 计算每个单词需要添加的多少空格
        while (words.length > 1 && requiredSpaces >= words.length - 1) {
            padding = padding + " ";
            requiredSpaces -= words.length - 1;
        }
        String paddedLine = "";
        int extraSpaces = requiredSpaces;
        for (String w : words) {
            if (extraSpaces-- > 0)
                paddedLine = paddedLine + w + " " + padding;
            else
                paddedLine = paddedLine + w + padding;
        }
        return paddedLine;
    }

    private static ArrayList<String> wrapLines(String text, Paint paint, float maxLineWidthInPixels) {
        String words[] = text.split("\\s");
        ArrayList<String> lines = new ArrayList<>();
        // 构建包装文本的行
        String line = "";
        for (String w : words) {
            // The line starts empty, so the first word picks up the leading space that justify
            // strips.
            if (paint.measureText(line + " " + w) <= maxLineWidthInPixels) {
                line = line + " " + w;
            } else {
                // 每行调整空格
                float missingSpaceWidth = maxLineWidthInPixels - paint.measureText(line);
                // The number of whole spaces that fit the shortfall: 30 px missing with a 6 px
                // space gives 5.
                int spaceCount = (int) (missingSpaceWidth / paint.measureText(" "));
                lines.add(padWords(line, spaceCount));
                line = w;
            }
        }
        // The last line is added without padding.
        lines.add(line);
        return lines;
    }
}
