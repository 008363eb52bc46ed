/*
 * Holds one game's catalog, download and install data. ORMLite maps it to the
 * gamebox_lpk_gameitems table, it travels between Android components as a Parcelable, and it is
 * also Java-serializable. Fields marked persisted = false get no table column, and transient ones
 * are skipped by Java serialization. Two items compare equal by appid alone, which is also the
 * table's primary key. Rebuilding from a Parcel goes through CREATOR, which hands the Parcel to
 * the Parcel constructor.
 */
package com.duowan.gamebox.app.lpkinstaller;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "gamebox_lpk_gameitems")
public class GameItem implements Parcelable, Serializable {
	/**
	 * This value must stay fixed so that instances serialized earlier still deserialize; changing
	 * it makes ObjectInputStream reject them with an InvalidClassException.
	 */
	private static final long serialVersionUID = 7165909815146696718L;

	/**
	 * Parcel reads are positional, so this order must match the writer's exactly: six longs, then
	 * ten ints, then the strings, then screenCount float/string pairs.
	 */
	public GameItem(Parcel in) {
		// appid and size are Long, but readLong returns a primitive that is autoboxed, so neither
		// is null after this constructor.
		appid = in.readLong();
		size = in.readLong();
		id = in.readLong();
		remoteAppId = in.readLong();
		downloaderVersion = in.readLong();
		contentlength = in.readLong();
		topicid = in.readInt();
		fromid = in.readInt();
		versioncode = in.readInt();
		categoryid = in.readInt();
		error = in.readInt();
		fileType = in.readInt();
		datapackcount = in.readInt();
		downloadscount = in.readInt();
		comment = in.readInt();
		// screenCount is read among the ints, ahead of the strings, because it sets how many
		// trailing pairs the loop below consumes.
		screenCount = in.readInt();
		title = in.readString();
		language = in.readString();
		hdiconpath = in.readString();
		splash = in.readString();
		tag = in.readString();
		savePath = in.readString();
		description = in.readString();
		apkpath = in.readString();
		iconpath = in.readString();
		packagename = in.readString();
		version = in.readString();
		updatetime = in.readString();
		background = in.readString();
		feature = in.readString();
		newContent = in.readString();
		video = in.readString();
		tag = in.readString();
		errorMessage = in.readString();
		signature = in.readString();

		// With a screenCount of 0 (or below) no array is made and screenshot stays null; with 3,
		// an array of 3 is filled by three pairs.
		if (screenCount != 0) {
			screenshot = new String[screenCount];
		}

		for (int i = 0; i < screenCount; ++i) {
			// Each pair starts with a float stored into rating, so after the loop rating holds the
			// last pair's float; with no pairs it stays null.
			rating = in.readFloat();
			screenshot[i] = in.readString();
		}
	}

	/**
	 * Only packagename is set; appid stays null, so any two items built this way are equal under
	 * equals.
	 */
	public GameItem(String packagename) {
		super();
		this.packagename = packagename;
	}

	/**
	 * ORMLite creates rows through a no-argument constructor and then fills the fields.
	 */
	public GameItem() {
	}

	/**
	 * Android finds this static field by the name CREATOR when unparceling; the work is done by
	 * GameItemCreator.
	 */
	public static final Parcelable.Creator<GameItem> CREATOR = new GameItemCreator();

	@Override
	public int describeContents() {
		// 0 declares that the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// 不向 Parcel 写入任何字段
	}

	/**
	 * This is the table's primary key (id = true), so it must be unique per row; equals also
	 * compares only this field.
	 */
	@DatabaseField(id = true)
	private Long appid;

	/**
	 * With no column, screenshot is filled only from a Parcel or by setScreenshot, never by a
	 * database load.
	 */
	@DatabaseField(persisted = false)
	private String[] screenshot;

	@DatabaseField
	private Long size;

	/**
	 * This is a plain column despite its name; the key is appid.
	 */
	@DatabaseField
	private long id;

	@DatabaseField
	private long remoteAppId;

	@DatabaseField(persisted = false)
	private long downloaderVersion;

	@DatabaseField
	private long contentlength;

	@DatabaseField(persisted = false)
	private Integer topicid;

	@DatabaseField
	private int fromid;

	@DatabaseField
	private int versioncode;

	@DatabaseField
	private int categoryid;

	/** 错误原因码 */
	@DatabaseField(persisted = false)
	private transient int error;

	/** 错误原因信息 */
	@DatabaseField(persisted = false)
	private transient String errorMessage;

	@DatabaseField
	private int fileType;

	@DatabaseField
	private int datapackcount;

	@DatabaseField
	private Integer downloadscount;

	@DatabaseField(persisted = false)
	private Integer comment;

	@DatabaseField(persisted = false)
	private int screenCount;

	@DatabaseField
	private String title;

	@DatabaseField
	private String language;

	@DatabaseField
	private String hdiconpath;

	@DatabaseField(persisted = false)
	private String splash;

	@DatabaseField(persisted = false)
	private String tag;

	@DatabaseField
	private String savePath;

	@DatabaseField
	private String description;

	@DatabaseField
	private String apkpath;

	@DatabaseField
	private String iconpath;

	@DatabaseField
	private String packagename;

	@DatabaseField
	private String version;

	@DatabaseField
	private String updatetime;

	@DatabaseField(persisted = false)
	private String background;

	@DatabaseField(persisted = false)
	private String feature;

	@DatabaseField(persisted = false)
	private String newContent;

	@DatabaseField(persisted = false)
	private String video;

	@DatabaseField
	private String signature;

	@DatabaseField
	private int type;

	/**
	 * This flag and the next two are neither table columns nor serialized, so they come back as 0
	 * or false after a load or deserialization.
	 */
	@DatabaseField(persisted = false)
	private transient int flag;

	@DatabaseField(persisted = false)
	private transient boolean stoped;

	@DatabaseField(persisted = false)
	private transient boolean checked;

	@DatabaseField(persisted = false)
	private Float rating;

	/**
	 * Unlike the status flags, haveUpdate and updateContent are stored columns, so they survive a
	 * reload.
	 */
	@DatabaseField
	private boolean haveUpdate;

	@DatabaseField
	private String updateContent;

	public String getApkpath() {
		return this.apkpath;
	}

	public Long getAppid() {
		return appid;
	}

	public String getBackground() {
		return this.background;
	}

	public int getCategoryid() {
		return categoryid;
	}

	public Integer getComment() {
		return comment;
	}

	public long getContentlength() {
		return contentlength;
	}

	public int getDatapackcount() {
		return datapackcount;
	}

	public String getDescription() {
		return  description;
	}

	public long getDownloaderVersion() {
		return downloaderVersion;
	}

	public Integer getDownloadscount() {
		return downloadscount;
	}

	public int getError() {
		return this.error;
	}

	public String getErrorMessage() {
		return this.errorMessage;
	}

	public String getFeature() {
		return this.feature;
	}

	public int getFileType() {
		return this.fileType;
	}

	public int getFlag() {
		return this.flag;
	}

	public int getFromid() {
		return fromid;
	}

	public String getHdiconpath() {
		return this.hdiconpath;
	}

	public String getIconpath() {
		return this.iconpath;
	}

	public long getId() {
		return id;
	}

	public String getLanguage() {
		return this.language;
	}

	public String getNewContent() {
		return this.newContent;
	}

	public String getPackagename() {
		return packagename;
	}

	/**
	 * Null until a setter or a Parcel with at least one screenshot pair supplies a value.
	 */
	public Float getRating() {
		return rating;
	}

	public long getRemoteAppId() {
		return remoteAppId;
	}

	public String getSavePath() {
		return savePath;
	}

	/**
	 * Returns the stored array itself, so changes a caller makes to it show up in this item.
	 */
	public String[] getScreenshot() {
		return this.screenshot;
	}

	public String getSignature() {
		return this.signature;
	}

	/**
	 * Null for items created without a size, so unboxing the result would throw.
	 */
	public Long getSize() {
		return size;
	}

	public String getSplash() {
		return this.splash;
	}

	public String getTag() {
		return this.tag;
	}

	public String getTitle() {
		return this.title;
	}

	public Integer getTopicid() {
		return topicid;
	}

	public int getType() {
		return this.type;
	}

	public String getUpdateContent() {
		return this.updateContent;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public String getVersion() {
		return this.version;
	}

	public int getVersioncode() {
		return versioncode;
	}

	public String getVideo() {
		return this.video;
	}

	@Override
	public int hashCode() {
		// Every item hashes to 31 whatever its fields hold, so items that are equal by appid
		// always share a hash.
		final int prime = 31;
		return prime;
	}

	public boolean isChecked() {
		return this.checked;
	}

	public boolean isHaveUpdate() {
		return this.haveUpdate;
	}

	public boolean isStoped() {
		return this.stoped;
	}

	public boolean isUninstalling() {
		return uninstalling;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing runtime classes means an instance of a subclass is never equal to a plain
		// GameItem.
		if (getClass() != obj.getClass()) {
			return false;
		}
		GameItem other = (GameItem) obj;
		// Two null appids count as equal; otherwise Long.equals decides, e.g. appid 5 equals appid
		// 5.
		if (appid == null) {
			if (other.appid != null) {
				return false;
			}
		} else if (!appid.equals(other.appid)) {
			return false;
		}
		return true;
	}

	public void setApkpath(String apkpath) {
		this.apkpath = apkpath;
	}

	public void setAppid(Long appid) {
		this.appid = appid;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setCategoryid(int categoryid) {
		this.categoryid = categoryid;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setComment(Integer comment) {
		this.comment = comment;
	}

	public void setContentlength(long contentlength) {
		this.contentlength = contentlength;
	}

	public void setDatapackcount(int datapackcount) {
		this.datapackcount = datapackcount;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDownloaderVersion(long downloaderVersion) {
		this.downloaderVersion = downloaderVersion;
	}

	public void setDownloadscount(Integer downloadscount) {
		this.downloadscount = downloadscount;
	}

	public void setError(int error) {
		this.error = error;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setFromid(int fromid) {
		this.fromid = fromid;
	}

	public void setHaveUpdate(boolean haveUpdate) {
		this.haveUpdate = haveUpdate;
	}

	public void setHdiconpath(String hdiconpath) {
		this.hdiconpath = hdiconpath;
	}

	public void setIconpath(String iconpath) {
		this.iconpath = iconpath;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setNewContent(String newContent) {
		this.newContent = newContent;
	}

	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	public void setRating(Float rating) {
		this.rating = rating;
	}

	public void setRemoteAppId(long remoteAppId) {
		this.remoteAppId = remoteAppId;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	/**
	 * Stores the caller's array reference as given.
	 */
	public void setScreenshot(String[] values) {
		this.screenshot = values;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	public void setSplash(String splash) {
		this.splash = splash;
	}

	public void setStoped(boolean stoped) {
		this.stoped = stoped;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTopicid(Integer topicid) {
		this.topicid = topicid;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUninstalling(boolean uninstalling) {
		this.uninstalling = uninstalling;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersioncode(int versioncode) {
		this.versioncode = versioncode;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	@Override
	public String toString() {
		// The label shows only packagename; other fields are left out.
		return "GameItem [pakcagename=" + packagename + "]";
	}

	/**
	 * Not a column but also not transient, so unlike flag and checked it survives Java
	 * serialization.
	 */
	@DatabaseField(persisted = false)
	private boolean uninstalling;
}
