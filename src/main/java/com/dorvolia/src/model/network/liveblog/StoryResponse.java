/*
 * Gson maps a JSON story object onto these public fields by the snake_case key in each annotation.
 * The nested metadata object goes into StoryMetadata, and the string codes for actions and state
 * go into the two enums. Lombok's @Data adds accessors, equals, hashCode and toString.
 */
package com.dorvolia.src.model.network.liveblog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class StoryResponse {

	@SerializedName("content_container_uuid")
	@Expose
	public String contentContainerUUID;

	@SerializedName("content_uuid")
	@Expose
	public String contentUUID;

	@SerializedName("parent_uuid")
	@Expose
	public String parentUUID;

	@SerializedName("thread_uuid")
	@Expose
	public String threadUUID;

	@SerializedName("actor_uuid")
	@Expose
	public String actorUUID;

	@SerializedName("metadata")
	@Expose
	public StoryMetadata metadata;

	@SerializedName("content")
	@Expose
	public String content;

	@SerializedName("time")
	@Expose
	public Long time;

	@SerializedName("date_created")
	@Expose
	public Long dateCreated;

	@SerializedName("total_replies")
	@Expose
	public Long totalReplies;

	@SerializedName("total_flags")
	@Expose
	public Long totalFlags;

	@SerializedName("total_direct_replies")
	@Expose
	public Long totalDirectReplies;

	@SerializedName("total_banned_replies")
	@Expose
	public Long totalBannedReplies;

	@SerializedName("total_likes")
	@Expose
	public Long totalLikes;

	/**
	 * Starts as an empty list, so it stays non-null when the JSON has no actions key.
	 */
	@SerializedName("actions")
	@Expose
	public List<StoryAction> actions = new ArrayList<>();

	@SerializedName("total_dislikes")
	@Expose
	public Long totalDislikes;

	@SerializedName("is_edited")
	@Expose
	public Boolean isEdited;

	@SerializedName("is_pinned")
	@Expose
	public Boolean isPinned;

	@SerializedName("is_picked")
	@Expose
	public Boolean isPicked;

	@SerializedName("origin")
	@Expose
	public String origin;

	@SerializedName("simplified_state")
	@Expose
	public String simplifiedState;

	/**
	 * Gson matches enum constants by exact name, so "awaiting_moderation" maps to
	 * awaiting_moderation, while an unrecognised string leaves the field null.
	 */
	@SerializedName("state")
	@Expose
	public StoryState state;

	/**
	 * Filled from the nested metadata object; every field here is a plain string.
	 */
	@Data
	public class StoryMetadata {

		@SerializedName("origin_title")
		@Expose
		public String originTitle;

		@SerializedName("origin_summary")
		@Expose
		public String originSummary;

		@SerializedName("origin_url")
		@Expose
		public String originUrl;

		@SerializedName("origin_image_url")
		@Expose
		public String originImageUrl;

		@SerializedName("origin_image_alt")
		@Expose
		public String originImageAlt;

	}

	/**
	 * Gson reads each action string by matching these constant names exactly, case included.
	 */
	public enum StoryAction {
		like,
		flag,
		dislike
	}

	public enum StoryState {
		deleted,
		visible,
		spam,
		disabled,
		awaiting_moderation
	}

}
