package com.ittop.utils;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the ittop utilities' text box: the text wrapped at spaces to the box's width,
 * scrolled up and down by dragging.
 */
public class MultiLineText {

    private final Font font = Font.getDefaultFont();
    private final Vector lines = new Vector();
    private final int width, height, x, y;
    private int scroll = 0;
    private int lastY;

    public MultiLineText(String text, int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        String line = "";
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            if (line.length() > 0 && font.stringWidth(line + " " + word) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = line.length() > 0 ? line + " " + word : word;
            }
            start = end + 1;
        }
        lines.addElement(line);
    }

    public void paint(Graphics g) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(x, y, width, height);
        g.setFont(font);
        g.setColor(0x000000);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), x, y - scroll + i * font.getHeight(), Graphics.LEFT | Graphics.TOP);
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    public void pointerPressed(int x, int y) {
        lastY = y;
    }

    /**
     * Dragging up shows the lines below, down to the last one.
     */
    public void pointerDragged(int x, int y) {
        scroll += lastY - y;
        lastY = y;
        if (scroll > lines.size() * font.getHeight() - height) {
            scroll = lines.size() * font.getHeight() - height;
        }
        if (scroll < 0) {
            scroll = 0;
        }
    }
}
