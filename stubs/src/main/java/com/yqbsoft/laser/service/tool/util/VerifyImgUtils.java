/** Stand-in for the maker's laser library: draws a verification code as a picture. */
package com.yqbsoft.laser.service.tool.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Random;

public class VerifyImgUtils {

    private static final int WIDTH = 100;

    private static final int HEIGHT = 36;

    private final BufferedImage buffImg;

    public VerifyImgUtils(String code) {
        String text = code == null ? "" : code;
        Random random = new Random();
        buffImg = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = buffImg.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        int step = text.isEmpty() ? 0 : (WIDTH - 10) / text.length();
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            g.drawString(String.valueOf(text.charAt(i)), 5 + i * step, 26);
        }
        g.dispose();
    }

    public BufferedImage getBuffImg() {
        return buffImg;
    }
}
