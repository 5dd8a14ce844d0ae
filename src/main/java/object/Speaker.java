/*
 * Holds one speaker's six text fields as public fields. The empty constructor lets the Firebase
 * database and parcel reading create an instance first and assign fields afterwards. Unknown
 * database properties are ignored.
 */
package object;

import com.google.firebase.database.IgnoreExtraProperties;

import org.parceler.Parcel;

@IgnoreExtraProperties

@Parcel
public class Speaker {

    public String empresa, imagen, link_linkedin, nombre, puesto, id;

    public Speaker(){

    }


    public Speaker(String empresa, String imagen, String link_linkedin, String nombre, String puesto, String id) {
        this.empresa = empresa;
        this.imagen = imagen;
        this.link_linkedin = link_linkedin;
        this.nombre = nombre;
        this.puesto = puesto;
        this.id = id;
    }

}
