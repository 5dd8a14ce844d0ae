/*
 * Converts a Talk to and from an Android Parcel. It uses one IdentityCollection per top-level
 * write or read, so a Talk appearing twice in one pass is stored once and restored as one
 * instance. write and read must handle the eight fields in the same order: four strings, the
 * ponentes map as a Serializable, the int dia_id, and then two more strings.
 */
package object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Talk$$Parcelable implements Parcelable, ParcelWrapper<Talk>
{
  private Talk talk;
  
  public static final Parcelable.Creator<Talk$$Parcelable> CREATOR = new Parcelable.Creator<Talk$$Parcelable>()
  {
    @Override
    public Talk$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Talk$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    @Override
    public Talk$$Parcelable[] newArray(int size)
    {
      return new Talk$$Parcelable[size];
    }
  };
  
  public Talk$$Parcelable(Talk talk$$3)
  {
    talk = talk$$3;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(talk, parcel, flags, new IdentityCollection());
  }
  
  public static void write(Talk talk$$3, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    int identity = identityCollection.getKey(talk$$3);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      parcel.writeInt(identityCollection.put(talk$$3));
      parcel.writeString(talk$$3.contenido);
      parcel.writeString(talk$$3.talk_id);
      parcel.writeString(talk$$3.horario);
      parcel.writeString(talk$$3.ponentes_literal);
      // The map goes through Java serialization, so every value placed in ponentes must itself be
      // Serializable for this write to succeed.
      parcel.writeSerializable(talk$$3.ponentes);
      parcel.writeInt(talk$$3.dia_id);
      parcel.writeString(talk$$3.titulo);
      parcel.writeString(talk$$3.dia);
    }
  }
  
  public Talk getParcel()
  {
    return talk;
  }
  
  public static Talk read(Parcel parcel, IdentityCollection identityCollection)
  {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity))
    {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and" +
                    " deseralization cannot continue.  This error is most likely due to using" +
                    " @ParcelConstructor or @ParcelFactory.");
      }
      return (Talk)identityCollection.get(identity);
    }
    // The reserved slot marks this Talk as under construction until all its fields have been read.
    int key = identityCollection.reserve();
    Talk talk$$3 = new Talk();
    identityCollection.put(key, talk$$3);
    talk$$3.contenido = parcel.readString();
    talk$$3.talk_id = parcel.readString();
    talk$$3.horario = parcel.readString();
    talk$$3.ponentes_literal = parcel.readString();
    // readSerializable returns Object. The raw HashMap cast assigns it to the typed field without
    // checking the entry types.
    talk$$3.ponentes = (HashMap)parcel.readSerializable();
    talk$$3.dia_id = parcel.readInt();
    talk$$3.titulo = parcel.readString();
    talk$$3.dia = parcel.readString();
    // Maps the stream's key to the finished Talk so that later references in the same read resolve
    // to it.
    identityCollection.put(identity, talk$$3);
    return talk$$3;
  }
}
