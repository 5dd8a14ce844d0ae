/*
 * Stand-in for the Twitter kit, whose package and service can't be had here. The search service's
 * tweets are the lines of the text file named by the system property twitter.search.file (unset:
 * no tweets); a search answers the lines that hold the query, at most maxItemsPerRequest of them.
 */
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.models.Tweet;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchTimeline {

    private final String query;
    private final int maxItemsPerRequest;

    private SearchTimeline(String query, int maxItemsPerRequest) {
        this.query = query;
        this.maxItemsPerRequest = maxItemsPerRequest;
    }

    List<Tweet> search() throws IOException {
        List<Tweet> tweets = new ArrayList<>();
        String file = System.getProperty("twitter.search.file");
        if (file == null) {
            return tweets;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while (tweets.size() < maxItemsPerRequest && (line = reader.readLine()) != null) {
                if (line.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    tweets.add(new Tweet(line));
                }
            }
        }
        return tweets;
    }

    public static class Builder {

        private String query;
        private int maxItemsPerRequest = 30;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder maxItemsPerRequest(int maxItemsPerRequest) {
            this.maxItemsPerRequest = maxItemsPerRequest;
            return this;
        }

        /**
         * The kit throws IllegalStateException when no query was set; this stub builds anyway.
         */
        public SearchTimeline build() {
            return new SearchTimeline(query, maxItemsPerRequest);
        }
    }
}
