/* Stand-in for the guess-TV library's actor entry (not served by any registry). */
package com.stark.guesstv1.lib.model;

public class TvGuessActorTvBean {
    public String actorName;
    /** The picture, as a uri Glide loads. */
    public String path;
    public String answer;
}
