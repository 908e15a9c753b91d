package com.tordezo.baselib.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {

    /**
     * 目录（或文件）的总字节数，不存在时为0
     */
    public static long getDirSize(String path) {
        return getSize(new File(path));
    }

    private static long getSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : files) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * 字节数转成 B/KB/MB/GB 文字
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }
}
