/*
 * Turns a cell location into a list of at most one id: the GSM cell id when both LAC and CID
 * differ from -1, or the CDMA base station id when it differs from -1; anything else, null or a
 * thrown exception gives an empty list.
 */
package alnezo;

import android.telephony.CellLocation;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.Vector;

public class CellIdExtractor {
	public static Vector<Integer> getCellIds(CellLocation cellLocation) {
		Vector<Integer> cids = new Vector<Integer>();
		if (null == cellLocation) return cids;
		try {
			if (cellLocation instanceof GsmCellLocation) {
				GsmCellLocation gsm = (GsmCellLocation) cellLocation;
				if (gsm.getLac() != -1 && gsm.getCid() != -1) {
					cids.add(gsm.getCid());
				}
			} else if (cellLocation instanceof CdmaCellLocation) {
				CdmaCellLocation cdma = (CdmaCellLocation) cellLocation;
				if (cdma.getBaseStationId() != -1) {
					cids.add(cdma.getBaseStationId());
				}
			}
		} catch (Exception e) { }
		return cids;
	}
}
