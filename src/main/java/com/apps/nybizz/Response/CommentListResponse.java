/*
 * Carries a comment listing: a status, a message and a list of Comment entries, each with an id, a
 * name and the comment text.
 */
package com.apps.nybizz.Response;

import java.util.List;

public class CommentListResponse {
    Integer status;
    String message;
    List<Comment> comments;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public static class Comment {
        Integer id;
        /**
         * Inside Comment, comments is one comment's text, not a list like the outer field.
         */
        String name, comments;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getComments() {
            return comments;
        }
    }
}
