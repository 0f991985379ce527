package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

/**
 * The two session description kinds, which Gson writes and reads as "offer" and "answer".
 */
public enum SdpType
{
	@SerializedName("offer")
	offer, @SerializedName("answer")
	answer,
}
