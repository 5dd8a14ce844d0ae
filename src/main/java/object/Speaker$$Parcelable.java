/*
 * Converts a Speaker to and from an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and call the static write and read methods. These must handle the six strings
 * in the same order. A Speaker already recorded in that collection is written only as its integer
 * key and is read back as the same instance.
 */
package object;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Speaker$$Parcelable implements Parcelable, ParcelWrapper<Speaker>
{
  private Speaker speaker;
  
  public static final Parcelable.Creator<Speaker$$Parcelable> CREATOR = new Parcelable.Creator<Speaker$$Parcelable>()
  {
    @Override
    public Speaker$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Speaker$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    @Override
    public Speaker$$Parcelable[] newArray(int size)
    {
      return new Speaker$$Parcelable[size];
    }
  };
  
  public Speaker$$Parcelable(Speaker speaker$$3)
  {
    speaker = speaker$$3;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(speaker, parcel, flags, new IdentityCollection());
  }
  
  public static void write(Speaker speaker$$3, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    // getKey yields -1 for an object not yet recorded. Any other value means only the key is
    // written, not the fields.
    int identity = identityCollection.getKey(speaker$$3);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      parcel.writeInt(identityCollection.put(speaker$$3));
      // These six writes must stay in the exact order that read expects. Swapping two of them
      // would, for example, put link_linkedin into puesto on the reading side.
      parcel.writeString(speaker$$3.puesto);
      parcel.writeString(speaker$$3.link_linkedin);
      parcel.writeString(speaker$$3.imagen);
      parcel.writeString(speaker$$3.id);
      parcel.writeString(speaker$$3.empresa);
      parcel.writeString(speaker$$3.nombre);
    }
  }
  
  public Speaker getParcel()
  {
    return speaker;
  }
  
  public static Speaker read(Parcel parcel, IdentityCollection identityCollection)
  {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity))
    {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and" +
                    " deseralization cannot continue.  This error is most likely due to using" +
                    " @ParcelConstructor or @ParcelFactory.");
      }
      return (Speaker)identityCollection.get(identity);
    }
    // Reserves a slot before the fields are read. A reference back to this key during construction
    // is then caught by isReserved and raises the exception above.
    int key = identityCollection.reserve();
    Speaker speaker$$3 = new Speaker();
    identityCollection.put(key, speaker$$3);
    speaker$$3.puesto = parcel.readString();
    speaker$$3.link_linkedin = parcel.readString();
    speaker$$3.imagen = parcel.readString();
    speaker$$3.id = parcel.readString();
    speaker$$3.empresa = parcel.readString();
    speaker$$3.nombre = parcel.readString();
    // Records the finished object under the key taken from the stream, so later references to that
    // key return this same instance.
    identityCollection.put(identity, speaker$$3);
    return speaker$$3;
  }
}
