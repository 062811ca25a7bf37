package backendstub;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the pictures of the app's backend: not the real service's art. Draws the 192x192
 * solid-colour PNGs the stand-in hands out (colour from the name's hash) and the QR PNG of a
 * booking code.
 */
final class Pictures {

    private static final int SIZE = 192;
    private static final int QR_SIZE = 240;

    private Pictures() {
    }

    static byte[] solid(String name) {
        int hash = name.hashCode() * 0x9E3779B1; // spreads names that differ in one character
        float hue = (hash & 0xffff) / 65535f;
        float saturation = 0.45f + ((hash >>> 16) & 0xff) / 255f * 0.4f;
        int rgb = Color.HSBtoRGB(hue, saturation, 0.85f);
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        return png(image);
    }

    static byte[] qr(String code) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        } catch (WriterException e) {
            throw new IllegalArgumentException("Cannot encode " + code, e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
