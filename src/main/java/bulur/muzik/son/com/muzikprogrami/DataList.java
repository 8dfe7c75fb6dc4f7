/*
 * Plain holder of five public string fields for one list entry.
 */
package bulur.muzik.son.com.muzikprogrami;

public class DataList {

	public String sira;
	public String sure;
	public String baslik;
	public String adres;
	public String idd;
	
}
