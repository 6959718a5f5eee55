package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for Crashlytics' CrashlyticsReportPersistence: three report folders and two list helpers. */
public class CrashlyticsReportPersistence {
    public File c;
    public File d;
    public File e;

    /** All the lists, one after another. */
    @SafeVarargs
    public static ArrayList<File> combineReportFiles(List<File>... lists) {
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }

    /** The files of dir that filter accepts; none when dir can't be read. */
    public static List<File> getFilesInDirectory(File dir, FilenameFilter filter) {
        File[] files = dir.listFiles(filter);
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }
}
