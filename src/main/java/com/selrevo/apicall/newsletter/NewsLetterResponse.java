/*
 * Gson target for the newsletter list response: the JSON array under the key "NewsLetter" becomes
 * a list of NewsLetter objects. When that key is absent, the field keeps its initial empty list
 * instead of null.
 */
package com.selrevo.apicall.newsletter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selrevo.model.NewsLetter;

import java.util.ArrayList;
import java.util.List;

public class NewsLetterResponse {

    @SerializedName("NewsLetter")
    @Expose
    private List<NewsLetter> newsLetterList = new ArrayList<NewsLetter>();

    /**
     * @return The newsletter
     */
    public List<NewsLetter> getNewsletter() {
        return newsLetterList;
    }

    /**
     * @param newsletter The NewsLetter
     */
    public void setNewsletter(List<NewsLetter> newsletter) {
        this.newsLetterList = newsletter;
    }


}
