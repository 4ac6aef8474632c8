package com.obleza.liveroom.bean;

/**
 * A gallery folder: its path, newest image and image count.
 */
public class ImageFolderInfo {
    public String dir;
    public String firstImagePath;
    /** The last path segment with its leading "/", e.g. "/Camera". */
    public String name;
    public int count;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
        this.name = dir.substring(dir.lastIndexOf('/'));
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
