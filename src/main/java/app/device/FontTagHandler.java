package app.device;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;

/**
 * Handles a custom font tag in server HTML, e.g. {@code <myfont color="#FF5000" size="16">x</myfont>}:
 * colour and size (dp) apply to the enclosed text.
 */
public class FontTagHandler implements Html.TagHandler {

    private final String tag;
    private int start;
    private String color;
    private String size;

    public FontTagHandler(String tag) {
        this.tag = tag;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!this.tag.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
            color = attribute(xmlReader, "color");
            size = attribute(xmlReader, "size");
            return;
        }
        int end = output.length();
        try {
            if (color != null) {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (size != null) {
                output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size.trim()), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (IllegalArgumentException e) {
            // A malformed value leaves the text plain.
        }
    }

    /** Html gives a TagHandler no attributes; they are read from the parser's current element. */
    private static String attribute(XMLReader reader, String name) {
        try {
            Object element = field(reader, "theNewElement");
            Object atts = field(element, "theAtts");
            return (String) atts.getClass().getMethod("getValue", String.class).invoke(atts, name);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
