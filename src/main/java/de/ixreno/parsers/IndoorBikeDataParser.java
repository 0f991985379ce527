/*
 * Builds a list of field descriptions for an indoor bike data notification from its flags, then
 * hands the whole payload to a DataParsedProvider to format. parseValue reads the 16-bit flags and
 * adds Current Speed when bit 0 is clear. It then adds each table entry whose bit is set, in
 * ascending bit order, and inserts the two energy sub-fields after Expended Energy. The provider
 * is stored in the inherited dataProvider field and replaced on every call with at least 3 bytes.
 */
package de.ixreno.parsers;

import android.util.SparseArray;

import de.ixreno.model.DataParsed;
import de.ixreno.model.DataParsedProvider;
import de.ixreno.model.Dimen;
import de.ixreno.model.FeatureBit;
import de.ixreno.model.FeatureType;
import de.lorletec.common.utils.Empty;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/*
 The first two bytes hold the flags (little endian).
 If flags bit 0 is set to 0 (zero) the Instantaneous Speed field is present.
 Every other field is present when its flag bit is set.
 */
public class IndoorBikeDataParser extends Parser {
	
	/**
	 * Keyed by single flag bits 1 to 12; SparseArray keeps keys sorted, and that order is the
	 * field order the provider receives.
	 */
	private static final SparseArray<FeatureBit> featureBits = new SparseArray<FeatureBit>();
	
	/**
	 * Kept out of the table because its presence is signalled by bit 0 being clear, the reverse of
	 * the other flags.
	 */
	private final static FeatureBit currentSpeedBit = new FeatureBit("Current Speed", FeatureType.current_speed, false, Dimen.km_h, 2, 0.01f);
	// The Expended Energy field is Total Energy (2 bytes) followed by these two.
	private final static FeatureBit energyPerHourBit = new FeatureBit("Energy Per Hour", FeatureType.expended_energy, false, Dimen.kcal, 2, 1);
	private final static FeatureBit energyPerMinuteBit = new FeatureBit("Energy Per Minute", FeatureType.expended_energy, false, Dimen.kcal, 1, 1);

	static {
		featureBits.put(1 << 1, new FeatureBit("Average Speed", FeatureType.average_speed, false, Dimen.km_h, 2, 0.01f));
		featureBits.put(1 << 2, new FeatureBit("Instantaneous Cadence", FeatureType.instantaneous_cadence, false, Dimen.per_min, 2, 0.5f, true));
		featureBits.put(1 << 3, new FeatureBit("Average Cadence", FeatureType.average_cadence, false, Dimen.per_min, 2, 0.5f));
		featureBits.put(1 << 4, new FeatureBit("Total Distance", FeatureType.total_distance, false, Dimen.metre, 3, 1));
		
		featureBits.put(1 << 5, new FeatureBit("Resistance Level", FeatureType.resistance_level, true, Dimen.unnamed, 2, 1));
		featureBits.put(1 << 6, new FeatureBit("Current Power", FeatureType.current_power, true, Dimen.watt, 2, 1));
		featureBits.put(1 << 7, new FeatureBit("Average Power", FeatureType.average_power, true, Dimen.watt, 2, 1));
		
		featureBits.put(1 << 8, new FeatureBit("Expended Energy", FeatureType.expended_energy, false, Dimen.kcal, 2, 1));
		featureBits.put(1 << 9, new FeatureBit("Heart Rate", FeatureType.heart_rate, false, Dimen.beats_min, 1, 1));
		
		featureBits.put(1 << 10, new FeatureBit("Metabolic Equivalent", FeatureType.metabolic_equivalent, false, Dimen.unnamed, 1, 1));
		featureBits.put(1 << 11, new FeatureBit("Elapsed Time", FeatureType.elapsed_time, false, Dimen.second, 2, 1));
		featureBits.put(1 << 12, new FeatureBit("Remaining Time", FeatureType.remaining_time, false, Dimen.second, 2, 1));
	}


	public IndoorBikeDataParser(String n) {
		super(n);
	}
	
	
	@Override
    public String parseValue(byte[] bluetoothData)
    {
		if (Empty.isEmptyArray(bluetoothData)) {
			return "";
		}
		
		// Two bytes are only the flags with nothing after them, so an empty string is returned
		// before dataProvider is replaced.
		if (bluetoothData.length < 3) {
			return "";
		}

		dataProvider = new DataParsedProvider();
		
		// getChar reads the two bytes as an unsigned 16-bit value; for example, bytes 44 00 give
		// flags 0x44, which sets bits 2 and 6.
		int flags = ByteBuffer.wrap(Arrays.copyOf(bluetoothData, 2)).order(ByteOrder.LITTLE_ENDIAN).getChar();
		
		if ((flags & (1 << 0)) == 0) {
			dataProvider.add(new DataParsed(currentSpeedBit));
		}

		// With flags 0x44 the provider gets Current Speed (bit 0 clear), then Instantaneous
		// Cadence, then Current Power.
		for (int i = 0; i < featureBits.size(); i++) {
			FeatureBit dt = featureBits.valueAt(i);
			
			if ((featureBits.keyAt(i) & flags) != 0) {
				// Every present field is added, so the offsets of the fields after it stay right.
				dataProvider.add(new DataParsed(dt));
				// Only the bit 8 entry in the table has type expended_energy, so the two extras
				// are added once, right after Total Energy.
				if (dt.type == FeatureType.expended_energy) {
					dataProvider.add(new DataParsed(energyPerHourBit));
					dataProvider.add(new DataParsed(energyPerMinuteBit));
				}
			}

		}

		// parse data
		if (!dataProvider.isEmpty())
			return dataProvider.parse(bluetoothData);

		// Reached only when bit 0 is set and no table bit is set, such as flags 0x0001 or 0x8001.
		return "-";
    }
}
