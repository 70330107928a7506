/*
 * Wraps a LensPresentationBundle so Android can pass it through a Parcel, writing and reading its
 * seven state fields in one fixed order. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read methods. Those methods share
 * identity keys, so an instance already seen in the same pass is written as a bare key and read
 * back as the same object. The category enum travels as its name string and the two flags as ints,
 * so write and read must stay in step field by field.
 */
package com.lge.graphy.mobile.scene.lens.presenter.bundle;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LensPresentationBundle$$Parcelable implements Parcelable, ParcelWrapper<com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle> {

/**
 * The wrapped bundle, returned unchanged by getParcel.
 */
private com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle lensPresentationBundle$$0;

public LensPresentationBundle$$Parcelable(com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle lensPresentationBundle$$2) {
  lensPresentationBundle$$0 = lensPresentationBundle$$2;
}

@Override
public void writeToParcel(Parcel parcel$$2, int flags) {
  write(lensPresentationBundle$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
}

public static void write(com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle lensPresentationBundle$$1, Parcel parcel$$3, int flags, org.parceler.IdentityCollection identity$$0) {
    // getKey returns -1 for an instance not yet in this collection; any other value means it was
    // already written, so only its key goes out and the fields are skipped.
    int key = identity$$0.getKey(lensPresentationBundle$$1);
  if (key != -1) {
  parcel$$3.writeInt(key);
  return;
  }
  // The new key from put is written before the fields, so read sees it as the first int and can
  // register the instance under it.
  parcel$$3.writeInt(identity$$0.put(lensPresentationBundle$$1));
  com.lge.graphy.mobile.scene.lens.item.LensItem.CategoryType nowCategoryType$$0 = lensPresentationBundle$$1.getNowCategoryType();
  // A null category is written as a null string, and read turns it back into null rather than the
  // ALL default.
  parcel$$3.writeString(nowCategoryType$$0 == null ? null : nowCategoryType$$0.name());
  parcel$$3.writeInt(lensPresentationBundle$$1.getNowPhotoPosition());
  parcel$$3.writeInt(lensPresentationBundle$$1.getNowIdx());
  parcel$$3.writeInt(lensPresentationBundle$$1.getNowCategoryLensListScrollYPortrait());
  parcel$$3.writeInt(lensPresentationBundle$$1.getNowCategoryLensListScrollYLandscape());
  // Booleans become ints, 1 for true and 0 for false; read treats only 1 as true.
  parcel$$3.writeInt(lensPresentationBundle$$1.isNowShowPhotoPager() ? 1 : 0);
  parcel$$3.writeInt(lensPresentationBundle$$1.isNowShowPhotoContents() ? 1 : 0);
}

@Override
public com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle getParcel() {
return lensPresentationBundle$$0;
}

public static com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle read(Parcel parcel$$5, org.parceler.IdentityCollection identity$$1) {
    int identity = parcel$$5.readInt();
  // A key already in the collection refers to an instance read earlier in this pass; if that key
  // is still only reserved, its object is unfinished, so reading stops with an exception.
  if (identity$$1.containsKey(identity)) {
    if (identity$$1.isReserved(identity)) {
    throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
  return (com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle) identity$$1.get(identity);
  } else {
  int key = identity$$1.reserve();
  
    // Instantiation
    com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle lensPresentationBundle$$3 = new com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle();

    // Registering the new object under both the reserved key and the stream key before its fields
    // are read lets later references to either key resolve to it.
    identity$$1.put(key, lensPresentationBundle$$3);
    identity$$1.put(identity, lensPresentationBundle$$3);
    String nowCategoryType$$1 = parcel$$5.readString();
    // Enum.valueOf throws IllegalArgumentException if the name matches no CategoryType constant.
    lensPresentationBundle$$3.setNowCategoryType(nowCategoryType$$1 == null ? null : Enum.valueOf(com.lge.graphy.mobile.scene.lens.item.LensItem.CategoryType.class, nowCategoryType$$1));
    // Reads follow the exact order of write: photo position, index, portrait scroll, landscape
    // scroll, pager flag, contents flag.
    lensPresentationBundle$$3.setNowPhotoPosition(parcel$$5.readInt());
    lensPresentationBundle$$3.setNowIdx(parcel$$5.readInt());
    lensPresentationBundle$$3.setNowCategoryLensListScrollYPortrait(parcel$$5.readInt());
    lensPresentationBundle$$3.setNowCategoryLensListScrollYLandscape(parcel$$5.readInt());
    lensPresentationBundle$$3.setNowShowPhotoPager(parcel$$5.readInt() == 1);
    lensPresentationBundle$$3.setNowShowPhotoContents(parcel$$5.readInt() == 1);
  return lensPresentationBundle$$3;
  }
}

@Override
public int describeContents() {
  // Zero means the parcel holds no special objects such as file descriptors.
  return 0;
}

public static final Creator<LensPresentationBundle$$Parcelable> CREATOR = new Creator<LensPresentationBundle$$Parcelable>() {

    @Override
    public LensPresentationBundle$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new LensPresentationBundle$$Parcelable(read(parcel$$0, new org.parceler.IdentityCollection()));
    }

    @Override
    public LensPresentationBundle$$Parcelable[] newArray(int size) {
      return new LensPresentationBundle$$Parcelable[size];
    }
  };
}
