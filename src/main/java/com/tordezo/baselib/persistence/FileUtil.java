package com.tordezo.baselib.persistence;

import java.io.File;

public class FileUtil {

    /**
     * 删除目录下的所有文件和子目录（目录本身保留）
     */
    public static void deleteDir(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDir(file.getPath());
            }
            file.delete();
        }
    }
}
