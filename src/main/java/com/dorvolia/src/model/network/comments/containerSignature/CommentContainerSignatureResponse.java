/*
 * Gson model holding the single signature string the server returns for a comment container.
 */
package com.dorvolia.src.model.network.comments.containerSignature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CommentContainerSignatureResponse {
    @SerializedName("signature")
    @Expose
    public String signature;
}
