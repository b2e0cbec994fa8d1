/*
 * An immutable record of four strings (origin, detail, namespace, error message), any of which may
 * be null. equals and hashCode compare all four with null-safe Objects helpers, so two records
 * with equal values count as one element in MigrateOrangeLog's sets.
 */
package com.alibaba.wireless.spacex.util;

import java.util.Objects;

public class OrangeDataTrack {

  private final String mFrom;

  private final String mDetail;

  private final String mNamespace;

  private final String mErrorMessage;

  public OrangeDataTrack(String from, String detail, String namespace, String errorMessage) {
    mFrom = from;
    mDetail = detail;
    mNamespace = namespace;
    mErrorMessage = errorMessage;
  }

  public String getFrom() {
    return mFrom;
  }

  public String getDetail() {
    return mDetail;
  }

  public String getNamespace() {
    return mNamespace;
  }

  public String getErrorMessage() {
    return mErrorMessage;
  }

  /**
   * equals and hashCode both cover all four fields. A field added to one must be added to the
   * other, or set deduplication stops matching equal records.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OrangeDataTrack)) {
      return false;
    }
    OrangeDataTrack that = (OrangeDataTrack) o;
    return Objects.equals(mFrom, that.mFrom) && Objects.equals(mDetail, that.mDetail)
        && Objects.equals(mNamespace, that.mNamespace) && Objects.equals(mErrorMessage,
        that.mErrorMessage);
  }

  @Override
  public int hashCode() {
    return Objects.hash(mFrom, mDetail, mNamespace, mErrorMessage);
  }
}
