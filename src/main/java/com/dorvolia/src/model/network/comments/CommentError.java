/*
 * Gson-mapped comment error holding an error code string plus a nested BanResponse read from the
 * "error" key.
 */
package com.dorvolia.src.model.network.comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.users.BanResponse;

import lombok.Data;

@Data
public class CommentError {

    /**
     * Lombok names its accessors getError_code and setError_code.
     */
    @Expose
    @SerializedName("error_code")
    private String error_code;
    @Expose
    @SerializedName("error")
    private BanResponse error;

}
