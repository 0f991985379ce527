/*
 * Wraps an ICE candidate to be added or removed into a Gson-serializable signal. The JSON key,
 * "candidate" or "remove-candidate", tells the receiver which of the two it is. Each side is
 * copied into an inner object holding the candidate line, media id and m-line index.
 */
package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

import org.webrtc.IceCandidate;

public class IceCandidateCompat extends Signal
{
	@SerializedName("candidate")
	public IceCandidateCompatInner candidate;
	
	@SerializedName("remove-candidate")
	public IceCandidateCompatInner removeCandidate;
	
	
	/**
	 * Either argument may be null, which leaves that field null so that Gson omits it.
	 */
	public IceCandidateCompat(IceCandidate candidate, IceCandidate removeCandidate)
	{
		if (candidate != null)
		{
			this.candidate = new IceCandidateCompatInner(candidate);
		}
		if (removeCandidate != null)
		{
			this.removeCandidate = new IceCandidateCompatInner(removeCandidate);
		}
	}
	
	/**
	 * Describes the added candidate if present, otherwise the removed one, and otherwise reports
	 * candidate==null.
	 */
	@Override
	public String toString()
	{
		IceCandidateCompatInner candidatex;
		if (candidate != null)
		{
			candidatex = candidate;
		}
		else if (removeCandidate != null)
		{
			candidatex = removeCandidate;
		}
		else
		{
			return "from='" + from + "'" + "to='" + to + "'" + "candidate==null";
		}
		
		return "from='" + from + "'" + "to='" + to + "', candidate='" + candidatex.candidate + "', " + "sdpMid='" + candidatex.sdpMid + "'," + " sdpMLineIndex=" + candidatex.sdpMLineIndex;
	}
	
	public static class IceCandidateCompatInner
	{
		@SerializedName("candidate")
		public String candidate;
		
		@SerializedName("sdpMid")
		public String sdpMid;
		
		@SerializedName("sdpMLineIndex")
		public int sdpMLineIndex;
		
		/**
		 * Copies the three fields from the candidate, which must not be null.
		 */
		public IceCandidateCompatInner(IceCandidate candidate)
		{
			this.candidate = candidate.sdp;
			this.sdpMid = candidate.sdpMid;
			this.sdpMLineIndex = candidate.sdpMLineIndex;
		}
		
		@Override
		public String toString()
		{
			return "candidate='"
					+ candidate
					+ "', "
					+ "sdpMid='"
					+ sdpMid
					+ "',"
					+ " sdpMLineIndex="
					+ sdpMLineIndex;
		}
	}
}
