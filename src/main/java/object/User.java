/*
 * Bundles nine strings: the device fields, fecha, os_version, the values val_dia1 to val_dia4, and
 * val_evento. It exposes public fields plus matching getters and setters. The accessor names keep
 * the underscore field names, such as getDevice_model. So a property name derived by dropping get
 * or set and lowering the first letter is exactly the field name.
 */
package object;

public class User {

    /**
     * All values, including fecha and the val_ fields, are plain strings, and no format or range
     * is checked anywhere in this class.
     */
    public String device_model, device_name, fecha, os_version, val_dia1, val_dia2, val_dia3, val_dia4, val_evento;

    public User(String device_model, String device_name, String fecha, String os_version, String val_dia1, String val_dia2, String val_dia3, String val_dia4, String val_evento) {
        this.device_model = device_model;
        this.device_name = device_name;
        this.fecha = fecha;
        this.os_version = os_version;
        this.val_dia1 = val_dia1;
        this.val_dia2 = val_dia2;
        this.val_dia3 = val_dia3;
        this.val_dia4 = val_dia4;
        this.val_evento = val_evento;
    }

    /**
     * The empty constructor leaves every field null, so an instance can be created first and then
     * filled through the setters or the public fields.
     */
    public User(){

    }



    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getVal_dia1() {
        return val_dia1;
    }

    public void setVal_dia1(String val_dia1) {
        this.val_dia1 = val_dia1;
    }

    public String getVal_dia2() {
        return val_dia2;
    }

    public void setVal_dia2(String val_dia2) {
        this.val_dia2 = val_dia2;
    }

    public String getVal_dia3() {
        return val_dia3;
    }

    public void setVal_dia3(String val_dia3) {
        this.val_dia3 = val_dia3;
    }

    public String getVal_dia4() {
        return val_dia4;
    }

    public void setVal_dia4(String val_dia4) {
        this.val_dia4 = val_dia4;
    }

    public String getVal_evento() {
        return val_evento;
    }

    public void setVal_evento(String val_evento) {
        this.val_evento = val_evento;
    }
}
