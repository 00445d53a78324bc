/*
 * Builds YouTube Data API playlistItems request URLs as static strings when the class is first
 * initialized. Each private _ID field holds one playlist ID, and the public _URL field after it
 * joins the shared key and that ID into the same query string. Only the _URL fields are public.
 * Nothing here sends a request; callers read a _URL and fetch it themselves.
 */
package com.ixbelia.ajmalraza.videos.util;

// YouTube Data API playlistItems request URLs, one per playlist (up to 50 items each).
public class Constant {

    /**
     * Every _URL initializer below copies this value at class initialization, so all URLs share
     * it; it sits above them because Java rejects reading a static field by simple name in an
     * earlier field's initializer.
     */
    private static String GOOGLE_YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * Each ID is declared directly before its URL for the same reason: static initializers run top
     * to bottom, and the URL reads the ID by simple name.
     */
    private static String zabardastIslam_ID = "PLrDP0B26uF9nMQJWBr7a9JEBvferBAmYf";
    /**
     * maxResults=50 is the largest page this API endpoint returns, and there is no pageToken
     * parameter, so this URL yields only the first page; a longer playlist's remaining items need
     * the response's nextPageToken sent back as pageToken.
     */
    public static String zabardastIslam_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + zabardastIslam_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String IslamicWorld_ID = "PLO1P1S5qhtizc1srFs3awoJQiU5RxM7CB";
    public static String IslamicWorld_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + IslamicWorld_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String Ummati_ID = "PL9Xp8cO2Qe4eJ0xn0uAYlk_kk931PphhM";
    /**
     * With part=snippet, the JSON items array holds one entry per playlist item, and each entry's
     * snippet carries the title, thumbnails and resourceId.videoId of the video it points to.
     */
    public static String Ummati_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + Ummati_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String AjmalRaza_ID = "PLz-acXc1GAnv45uxsciimZgB972nmhWb1";
    public static String AjmalRaza_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + AjmalRaza_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String KhadimRazvi_ID = "PLiFA9Pl0cm0SAhjlaeByTVJFRIsAy8sbk";
    public static String KhadimRazvi_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + KhadimRazvi_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String HAQEEQAT_ID = "PLvChcc9dLsf918DkSIxOptyk4obK0elY7";
    public static String HAQEEQAT_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + HAQEEQAT_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String Ummati1_ID = "PL9Xp8cO2Qe4eTnTkwRP4xaydfIPro5Lex";
    public static String Ummati1_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + Ummati1_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String TrueWorld1_ID = "PLh9I2sl1e0-XW-PrKhlp57pzEQZ35BWaI";
    public static String TrueWorld1_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + TrueWorld1_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String TrueWorld2_ID = "PLh9I2sl1e0-Wk_s3E1LTjWIEV95BRq5p7";
    public static String TrueWorld2_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + TrueWorld2_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String TrueWorld3_ID = "PLh9I2sl1e0-WQyK4vmHzU35ldDbjq7BSw";
    public static String TrueWorld3_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + TrueWorld3_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String TrueWorld4_ID = "PLh9I2sl1e0-WfRjIhS5ajePyIRg9MumNT";
    public static String TrueWorld4_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + TrueWorld4_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String TrueWorld5_ID = "PLh9I2sl1e0-WrUgrpecmcQSHl-1gnv0_w";
    public static String TrueWorld5_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + TrueWorld5_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String TrueWorld6_ID = "PLYgBxJ4QXmd78ln9VSrwyjj8kLjeiCN_Q";
    public static String TrueWorld6_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + TrueWorld6_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String TrueWorld7_ID = "PLYgBxJ4QXmd72iNvBte1lSMRYpWlMVNFz";
    public static String TrueWorld7_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + TrueWorld7_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String TrueWorld8_ID = "PLYgBxJ4QXmd4vHgpyfrEHk_Ri-kgal5g8";
    public static String TrueWorld8_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + TrueWorld8_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String Islamic_ID = "PLF8d25HtfhfzdhdLBQJjH5IQ6RYR0Uu4X";
    public static String Islamic_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + Islamic_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
    private static String Faizan_e_Madina_ID = "PLRCKTa8_L24ehTP1qOBfK0auAo1Lr0wNm";
    /**
     * Like every _URL here, this field is public and not final, so other code can replace it at
     * run time, and later readers then get that new string.
     */
    public static String Faizan_e_Madina_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + Faizan_e_Madina_ID + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;

}
