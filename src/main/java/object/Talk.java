/*
 * Holds one agenda talk as public fields: the strings contenido, dia, horario, titulo,
 * ponentes_literal and talk_id, an int dia_id, and a ponentes map from String to Object. The
 * no-argument constructor lets the database and parcel reading build instances field by field.
 * Unknown database properties are skipped.
 */
package object;

import com.google.firebase.database.IgnoreExtraProperties;

import java.util.HashMap;

import org.parceler.Parcel;

@IgnoreExtraProperties

@Parcel
public class Talk {

    public String contenido, dia, horario, titulo;
    public int dia_id;
    public String ponentes_literal;
    public String talk_id;

    public HashMap<String, Object> ponentes;

    public Talk(){

    }

    public Talk(String contenido, String dia, String horario, String titulo, int dia_id, String ponentes_literal, String talk_id, HashMap<String, Object> ponentes) {
        this.contenido = contenido;
        this.dia = dia;
        this.horario = horario;
        this.titulo = titulo;
        this.dia_id = dia_id;
        this.ponentes_literal = ponentes_literal;
        this.talk_id = talk_id;
        this.ponentes = ponentes;
    }
}
