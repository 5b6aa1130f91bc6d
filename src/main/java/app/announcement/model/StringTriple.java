/*
 * Plain holder of three public string fields with no behaviour; a new instance starts with all
 * three null.
 */
package app.announcement.model;

public class StringTriple {

    public String employeeId;
    public String pAddress;
    public String cAddress;
}
