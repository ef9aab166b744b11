/*
 * Names the shared SharedPreferences file and the keys that the screens read and write in it.
 */
package com.cynerix.noruler.app;

/**
 * The name of the app's SharedPreferences file and the keys stored in it.
 */
public class ConfigApp {
    /**
     * This is the prefs file name. ListFragment opens the same file with the literal "Noruler", so
     * the two must stay equal.
     */
    public static final String appName = "Noruler";
    public static final String configInfo = "configInfo";
    /**
     * This is the stored value "UserID", which ListFragment also reads as a literal.
     */
    public static final String userId = "UserID";
    public static final String userName = "UserName";
    public static final String userPhone = "Telephone";
    public static final String userSex = "UserSex";
    public static final String userSizeId = "userSizeId";
    public static final String name = "name";
    public static final String sex = "sex";
    public static final String type = "type";
    public static final String height = "height";
    public static final String weight = "weight";
    /**
     * PerfectAdapter writes the checked group's id under this key.
     */
    public static final String groudId = "groudId";
    public static final String Body = "Body";
    public static final String booleanFace = "booleanFace";
    public static final String setValue = "setValue";
    public static final String IamgeFront = "IamgeFront";
    public static final String baseFront = "baseFront";
    public static final String baseFrontName = "baseFrontName";
    public static final String baseSide = "baseSide";
    public static final String baseSideName = "baseSideName";
    public static final String isFace = "isFace";
    public static final String FaceImage = "FaceImage";
    public static final String FaceImageName = "FaceImageName";
}
