package com.am.activity.tools;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

/**
 * Stand-in for the activity library's texts: "key=value" lines of the game's file /l10n.txt.
 */
public class L10n {

    private static Hashtable texts;

    /**
     * Returns the text for the key, or the key itself where the file has none.
     */
    public static String get(String key) {
        if (texts == null) {
            texts = load("/l10n.txt");
        }
        String text = (String) texts.get(key);
        return text == null ? key : text;
    }

    private static Hashtable load(String path) {
        Hashtable table = new Hashtable();
        StringBuffer line = new StringBuffer();
        try {
            Reader reader = new InputStreamReader(L10n.class.getResourceAsStream(path), "UTF-8");
            int c;
            do {
                c = reader.read();
                if (c == '\n' || c == -1) {
                    String text = line.toString();
                    int split = text.indexOf('=');
                    if (split > 0) {
                        table.put(text.substring(0, split), text.substring(split + 1));
                    }
                    line.setLength(0);
                } else if (c != '\r') {
                    line.append((char) c);
                }
            } while (c != -1);
            reader.close();
        } catch (IOException e) {
            System.out.println("Can't read " + path + ": " + e);
        }
        return table;
    }
}
