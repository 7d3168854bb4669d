/** Stand-in for the maker's laser library: fetching an image's bytes from a URL. */
package com.yqbsoft.laser.service.tool.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ImageUtils {

    /** The bytes found at the URL; an empty array when they can't be fetched. */
    public static byte[] getImageFromNetByUrl(String strUrl) {
        if (strUrl == null || strUrl.trim().isEmpty()) {
            return new byte[0];
        }
        try {
            URLConnection connection = new URL(strUrl.trim()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            if (connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() >= 400) {
                return new byte[0];
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            }
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
