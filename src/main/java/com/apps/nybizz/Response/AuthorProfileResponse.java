/*
 * Models one author profile: a status plus a Data object holding a numeric id and text fields for
 * name, email, contact, description and image. Snake_case field names such as author_name match
 * their keys directly, without annotations.
 */
package com.apps.nybizz.Response;

public class AuthorProfileResponse {
    Integer status;
    Data data;

    public Integer getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        Integer id;
        String author_name, email, author_contact, author_description, image;

        public Integer getId() {
            return id;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getEmail() {
            return email;
        }

        public String getAuthor_contact() {
            return author_contact;
        }

        public String getAuthor_description() {
            return author_description;
        }

        public String getImage() {
            return image;
        }
    }
}
