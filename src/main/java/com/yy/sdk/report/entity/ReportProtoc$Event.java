package com.yy.sdk.report.entity;

import com.yy.protobuf.ByteString;
import com.yy.protobuf.CodedInputStream;
import com.yy.protobuf.CodedOutputStream;
import com.yy.protobuf.ExtensionRegistryLite;
import com.yy.protobuf.GeneratedMessageLite;
import com.yy.protobuf.Internal;
import com.yy.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Read-only report event. Every string field holds either a String or a UTF-8 ByteString and is
 * converted lazily in whichever direction is asked for. Which fields count as set is tracked
 * separately in bitField0_.
 */
public final class ReportProtoc$Event extends GeneratedMessageLite implements ReportProtoc$EventOrBuilder
{
  /**
   * Wire tag numbers. They must match the peer's schema exactly, because changing one makes old
   * data decode into the wrong field.
   */
  public static final int ACT_FIELD_NUMBER = 1;
  public static final int ATI_FIELD_NUMBER = 9;
  public static final int CONTENTID_FIELD_NUMBER = 13;
  public static final int CONTENT_FIELD_NUMBER = 12;
  public static final int DTY_FIELD_NUMBER = 3;
  public static final int DUR_FIELD_NUMBER = 7;
  public static final int EID_DESC_FIELD_NUMBER = 6;
  public static final int EID_FIELD_NUMBER = 5;
  public static final int EXT_FIELD_NUMBER = 14;
  public static final int GAM_FIELD_NUMBER = 10;
  public static final int GSE_FIELD_NUMBER = 11;
  public static final int NUM_FIELD_NUMBER = 8;
  public static final int PRO_FIELD_NUMBER = 4;
  public static final int SESSION_ID_FIELD_NUMBER = 2;
  /**
   * Built with the no-init constructor and filled by the static block below. That order matters
   * because initFields must run after the instance exists.
   */
  private static final ReportProtoc$Event defaultInstance = new ReportProtoc$Event(true);
  private static final long serialVersionUID = 0L;
  Object act_;
  Object ati_;
  /**
   * Bit (n-1) marks field number n as set, for fields 1 to 13. For example, ati is field 9, so its
   * mask is 0x100. The repeated ext field has no bit.
   */
  int bitField0_;
  Object content_;
  Object contentid_;
  Object dty_;
  Object dur_;
  Object eidDesc_;
  Object eid_;
  List<ReportProtoc$KeyValue> ext_;
  Object gam_;
  Object gse_;
  Object num_;
  /**
   * -1 means not yet computed; 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed. The cached value is only right if no field changes after the first
   * size call.
   */
  private int memoizedSerializedSize = -1;
  Object pro_;
  Object sessionId_;

  static
  {
    defaultInstance.initFields();
  }

  private ReportProtoc$Event(ReportProtoc$Event$Builder builder)
  {
    super(builder);
  }

  private ReportProtoc$Event(boolean noInit)
  {
  }

  public static ReportProtoc$Event getDefaultInstance()
  {
    return defaultInstance;
  }

  /**
   * Encodes the cached String once and stores the ByteString back in the field. Later
   * serializations then reuse the bytes instead of encoding again. The same pattern repeats for
   * every field below.
   */
  private ByteString getActBytes()
  {
    Object ref = this.act_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.act_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getSessionIdBytes()
  {
    Object ref = this.sessionId_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.sessionId_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getDtyBytes()
  {
    Object ref = this.dty_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.dty_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getProBytes()
  {
    Object ref = this.pro_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.pro_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getEidBytes()
  {
    Object ref = this.eid_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.eid_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getEidDescBytes()
  {
    Object ref = this.eidDesc_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.eidDesc_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getDurBytes()
  {
    Object ref = this.dur_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.dur_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getNumBytes()
  {
    Object ref = this.num_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.num_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getAtiBytes()
  {
    Object ref = this.ati_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.ati_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getGamBytes()
  {
    Object ref = this.gam_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.gam_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getGseBytes()
  {
    Object ref = this.gse_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.gse_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getContentBytes()
  {
    Object ref = this.content_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.content_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getContentidBytes()
  {
    Object ref = this.contentid_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.contentid_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Unset fields read as "" and ext as an empty list. The set-bits stay 0, so nothing here is
   * written on the wire.
   */
  private void initFields()
  {
    this.act_ = "";
    this.sessionId_ = "";
    this.dty_ = "";
    this.pro_ = "";
    this.eid_ = "";
    this.eidDesc_ = "";
    this.dur_ = "";
    this.num_ = "";
    this.ati_ = "";
    this.gam_ = "";
    this.gse_ = "";
    this.content_ = "";
    this.contentid_ = "";
    this.ext_ = Collections.emptyList();
  }

  /**
   * Returns null, not an exception, when the stream ends before a length prefix is read, so
   * callers can loop until null.
   */
  public static ReportProtoc$Event parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    ReportProtoc$Event$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry))
      return builder.buildParsed();
    return null;
  }

  public ReportProtoc$Event getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  /**
   * Caches the decoded String only when the bytes are valid UTF-8. Invalid bytes are decoded again
   * on each call and the raw bytes are kept, so re-serializing sends them back unchanged. The
   * other string getters follow this rule.
   */
  public String getAct()
  {
    Object ref = this.act_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.act_ = str;
    return str;
  }

  public String getAti()
  {
    Object ref = this.ati_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.ati_ = str;
    return str;
  }

  public String getContent()
  {
    Object ref = this.content_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.content_ = str;
    return str;
  }

  public String getContentid()
  {
    Object ref = this.contentid_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.contentid_ = str;
    return str;
  }

  public String getDty()
  {
    Object ref = this.dty_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.dty_ = str;
    return str;
  }

  public String getDur()
  {
    Object ref = this.dur_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.dur_ = str;
    return str;
  }

  public String getEid()
  {
    Object ref = this.eid_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.eid_ = str;
    return str;
  }

  public String getEidDesc()
  {
    Object ref = this.eidDesc_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.eidDesc_ = str;
    return str;
  }

  public ReportProtoc$KeyValue getExt(int index)
  {
    return this.ext_.get(index);
  }

  public int getExtCount()
  {
    return this.ext_.size();
  }

  /**
   * Returns the internal list itself; callers see the same instance the message writes.
   */
  public List<ReportProtoc$KeyValue> getExtList()
  {
    return this.ext_;
  }

  public ReportProtoc$KeyValueOrBuilder getExtOrBuilder(int index)
  {
    return this.ext_.get(index);
  }

  public List<? extends ReportProtoc$KeyValueOrBuilder> getExtOrBuilderList()
  {
    return this.ext_;
  }

  public String getGam()
  {
    Object ref = this.gam_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.gam_ = str;
    return str;
  }

  public String getGse()
  {
    Object ref = this.gse_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.gse_ = str;
    return str;
  }

  public String getNum()
  {
    Object ref = this.num_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.num_ = str;
    return str;
  }

  public String getPro()
  {
    Object ref = this.pro_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.pro_ = str;
    return str;
  }

  public String getSessionId()
  {
    Object ref = this.sessionId_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes))
      this.sessionId_ = str;
    return str;
  }

  /**
   * A field set explicitly to "" still reports true, because only the bit decides. That is why
   * getAct() alone can't tell set from unset.
   */
  public boolean hasAct()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  public boolean hasAti()
  {
    return (0x100 & this.bitField0_) == 256;
  }

  public boolean hasContent()
  {
    return (0x800 & this.bitField0_) == 2048;
  }

  public boolean hasContentid()
  {
    return (0x1000 & this.bitField0_) == 4096;
  }

  public boolean hasDty()
  {
    return (0x4 & this.bitField0_) == 4;
  }

  public boolean hasDur()
  {
    return (0x40 & this.bitField0_) == 64;
  }

  public boolean hasEid()
  {
    return (0x10 & this.bitField0_) == 16;
  }

  public boolean hasEidDesc()
  {
    return (0x20 & this.bitField0_) == 32;
  }

  public boolean hasGam()
  {
    return (0x200 & this.bitField0_) == 512;
  }

  public boolean hasGse()
  {
    return (0x400 & this.bitField0_) == 1024;
  }

  public boolean hasNum()
  {
    return (0x80 & this.bitField0_) == 128;
  }

  public boolean hasPro()
  {
    return (0x8 & this.bitField0_) == 8;
  }

  public boolean hasSessionId()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  /**
   * The message has no required fields, so the check always ends at true. The cache only skips
   * repeating the check.
   */
  public final boolean isInitialized()
  {
    byte initialized = this.memoizedIsInitialized;
    if (initialized != -1)
    {
      if (initialized == 1)
        return true;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public static ReportProtoc$Event$Builder newBuilder()
  {
    return ReportProtoc$Event$Builder.create();
  }

  /**
   * Copies the prototype's fields into a new builder, so the prototype itself is never changed.
   */
  public static ReportProtoc$Event$Builder newBuilder(ReportProtoc$Event prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  public static ReportProtoc$Event parseDelimitedFrom(InputStream input)
    throws IOException
  {
    ReportProtoc$Event$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input))
      return builder.buildParsed();
    return null;
  }

  public static ReportProtoc$Event parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return ((ReportProtoc$Event$Builder)newBuilder().mergeFrom(data)).buildParsed();
  }

  public static ReportProtoc$Event parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((ReportProtoc$Event$Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public static ReportProtoc$Event parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return ((ReportProtoc$Event$Builder)newBuilder().mergeFrom(input)).buildParsed();
  }

  public static ReportProtoc$Event parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
  }

  public static ReportProtoc$Event parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return ((ReportProtoc$Event$Builder)newBuilder().mergeFrom(input)).buildParsed();
  }

  public static ReportProtoc$Event parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((ReportProtoc$Event$Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
  }

  public static ReportProtoc$Event parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return ((ReportProtoc$Event$Builder)newBuilder().mergeFrom(data)).buildParsed();
  }

  public static ReportProtoc$Event parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((ReportProtoc$Event$Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public ReportProtoc$Event$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public ReportProtoc$Event$Builder toBuilder()
  {
    return newBuilder(this);
  }

  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Computes and caches the sizes first, including each ext message's size. Writing a nested
    // message needs that size for its length prefix.
    getSerializedSize();
    // Set fields are written in ascending tag order, with ext last. Unset fields take no bytes at
    // all.
    if ((0x1 & this.bitField0_) == 1)
      output.writeBytes(1, getActBytes());
    if ((0x2 & this.bitField0_) == 2)
      output.writeBytes(2, getSessionIdBytes());
    if ((0x4 & this.bitField0_) == 4)
      output.writeBytes(3, getDtyBytes());
    if ((0x8 & this.bitField0_) == 8)
      output.writeBytes(4, getProBytes());
    if ((0x10 & this.bitField0_) == 16)
      output.writeBytes(5, getEidBytes());
    if ((0x20 & this.bitField0_) == 32)
      output.writeBytes(6, getEidDescBytes());
    if ((0x40 & this.bitField0_) == 64)
      output.writeBytes(7, getDurBytes());
    if ((0x80 & this.bitField0_) == 128)
      output.writeBytes(8, getNumBytes());
    if ((0x100 & this.bitField0_) == 256)
      output.writeBytes(9, getAtiBytes());
    if ((0x200 & this.bitField0_) == 512)
      output.writeBytes(10, getGamBytes());
    if ((0x400 & this.bitField0_) == 1024)
      output.writeBytes(11, getGseBytes());
    if ((0x800 & this.bitField0_) == 2048)
      output.writeBytes(12, getContentBytes());
    if ((0x1000 & this.bitField0_) == 4096)
      output.writeBytes(13, getContentidBytes());
    // One tag-14 entry per element, in list order. An empty list writes nothing.
    for (int i = 0; ; i++)
    {
      if (i >= this.ext_.size())
        return;
      output.writeMessage(14, this.ext_.get(i));
    }
  }

  /**
   * Keeps Java serialization going through the superclass's replacement object rather than this
   * class's fields.
   */
  protected Object writeReplace()
  {
    return super.writeReplace();
  }

  public int getSerializedSize()
  {
    // Returns the cached size, which assumes the fields have not changed since it was computed.
    int size = this.memoizedSerializedSize;
    if (size != -1)
      return size;
    size = 0;
    // Tag byte plus length varint plus payload. For example, act = "ab" at field 1 gives 1 + 1 + 2
    // = 4 bytes.
    if ((0x1 & this.bitField0_) == 1)
      size = 0 + CodedOutputStream.computeBytesSize(1, getActBytes());
    if ((0x2 & this.bitField0_) == 2)
      size += CodedOutputStream.computeBytesSize(2, getSessionIdBytes());
    if ((0x4 & this.bitField0_) == 4)
      size += CodedOutputStream.computeBytesSize(3, getDtyBytes());
    if ((0x8 & this.bitField0_) == 8)
      size += CodedOutputStream.computeBytesSize(4, getProBytes());
    if ((0x10 & this.bitField0_) == 16)
      size += CodedOutputStream.computeBytesSize(5, getEidBytes());
    if ((0x20 & this.bitField0_) == 32)
      size += CodedOutputStream.computeBytesSize(6, getEidDescBytes());
    if ((0x40 & this.bitField0_) == 64)
      size += CodedOutputStream.computeBytesSize(7, getDurBytes());
    if ((0x80 & this.bitField0_) == 128)
      size += CodedOutputStream.computeBytesSize(8, getNumBytes());
    if ((0x100 & this.bitField0_) == 256)
      size += CodedOutputStream.computeBytesSize(9, getAtiBytes());
    if ((0x200 & this.bitField0_) == 512)
      size += CodedOutputStream.computeBytesSize(10, getGamBytes());
    if ((0x400 & this.bitField0_) == 1024)
      size += CodedOutputStream.computeBytesSize(11, getGseBytes());
    if ((0x800 & this.bitField0_) == 2048)
      size += CodedOutputStream.computeBytesSize(12, getContentBytes());
    if ((0x1000 & this.bitField0_) == 4096)
      size += CodedOutputStream.computeBytesSize(13, getContentidBytes());
    for (int i = 0; ; i++)
    {
      if (i >= this.ext_.size())
      {
        this.memoizedSerializedSize = size;
        return size;
      }
      // Each element adds its tag, its length varint and its own serialized size.
      size += CodedOutputStream.computeMessageSize(14, this.ext_.get(i));
    }
  }
}
