/*
 * Serializable record for one search recommendation: an id, a tag title and colour, a batch id, an
 * order key, an image URL, a type and a meta string. All eight fields are strings with
 * package-private access, so code in this package can read or write them without the accessors.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

public class SearchRecommendsEntity implements Serializable{

	String recommendId;
	String tagTitle;
	String batchId;
	/**
	 * A string, so ordering by it compares text: "10" sorts before "9".
	 */
	String seqNo;
	String imgUrl;
	/**
	 * The colour is kept as raw text; nothing parses or checks it here.
	 */
	String tagColor;
	String recommendType;
	String meta;

	public String getRecommendId(){
		return recommendId;
	}

	public void setRecommendId(String recommendId){
		this.recommendId = recommendId;
	}

	public String getTagTitle(){
		return tagTitle;
	}

	public void setTagTitle(String tagTitle){
		this.tagTitle = tagTitle;
	}

	public String getBatchId(){
		return batchId;
	}

	public void setBatchId(String batchId){
		this.batchId = batchId;
	}

	public String getSeqNo(){
		return seqNo;
	}

	public void setSeqNo(String seqNo){
		this.seqNo = seqNo;
	}

	public String getImgUrl(){
		return imgUrl;
	}

	public void setImgUrl(String imgUrl){
		this.imgUrl = imgUrl;
	}

	public String getTagColor(){
		return tagColor;
	}

	public void setTagColor(String tagColor){
		this.tagColor = tagColor;
	}

	public String getRecommendType(){
		return recommendType;
	}

	public void setRecommendType(String recommendType){
		this.recommendType = recommendType;
	}

	public String getMeta(){
		return meta;
	}

	public void setMeta(String meta){
		this.meta = meta;
	}

}
