package com.ittop.utils;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Stand-in for the ittop utilities' image loader: loads images, and loads them scaled.
 */
public class ImageHelper {

    private static ImageHelper instance;

    public static ImageHelper getInstance() {
        if (instance == null) {
            instance = new ImageHelper();
        }
        return instance;
    }

    public Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            throw new RuntimeException("Can't load " + path + ": " + e);
        }
    }

    /**
     * The image scaled to width x height, each pixel taken from the nearest one of the original.
     */
    public Image loadImage(String path, int width, int height) {
        Image source = loadImage(path);
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] sourceRGB = new int[sourceWidth * sourceHeight];
        source.getRGB(sourceRGB, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] rgb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rgb[y * width + x] = sourceRGB[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];
            }
        }
        return Image.createRGBImage(rgb, width, height, true);
    }
}
