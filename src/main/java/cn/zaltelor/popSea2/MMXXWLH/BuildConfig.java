package cn.zaltelor.popSea2.MMXXWLH;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
