/*
 * Derives body-composition figures and their 0–5 rating steps from a scan, or holds values a user
 * typed into a profile. The profile constructor only copies the entered values and marks them as
 * manual. The measurement constructor first sets sex, age, weight, height, fat ratio, ideal fat
 * percent and squared height in metres. It then runs the calculators in a fixed order. Order
 * matters because calculateMuscleProtein sums the limb values that calculateMuscleDistribution
 * writes. Each rating step comes from comparing a value with threshold tables chosen by sex, age
 * or BMI, scaled by weight or by squared height.
 */
package de.lorletec.core.model.bodyscan;

import de.lorletec.common.utils.MathUtils;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;

import java.util.Date;

public class BodyScanParsed {
    /**
     * Used as the number of steps in the limb and muscle tables, so the highest index any of them
     * yields is 5.
     */
    public static final int BLOCKS_MAX_INDEX = 6;

    /**
     * Water thresholds as a percentage of body weight, rising from step 0 upward;
     * getWaterBlockIndex scales them by weight / 100.
     */
    private static final int[] WATER_BLOCKS_MALE = new int[]{50, 52, 54, 56, 59, 62, 68};
    private static final int[] WATER_BLOCKS_FEMALE = new int[]{45, 47, 49, 51, 54, 57, 63};
    /**
     * Visceral fat level thresholds, falling from step 0 to the right; calculateVisceralFat scans
     * them from index 5 toward 0.
     */
    private static final int[] VISCERAL_FAT_BLOCKS = new int[]{16, 15, 12, 10, 8, 5, 3};


    /**
     * True only when built from a user profile; the scan constructor leaves it false.
     */
    public boolean isManualData;

    public Date created;

    /**
     * Total body water in the same unit as weight, since overviewWater divides it by weight to get
     * a percent.
     */
    public float water;
    public float waterIcw;
    public float waterEcw;

    // block index
    public int waterBlockIndex;


    public float visceralFat;

    // block index
    public int visceralFatBlockIndex;

    public float muscle_protein;
    public float muscle_water;
    public float muscle_mass;

    public float leftArmMuscles;
    /**
     * Set only from a scan, and read by getIdealFatPct and getFatSpectrum to pick the age band.
     */
    private float age;

    public float rightArmMuscles;
    public float leftLegMuscles;
    public float rightLegMuscles;
    public float trunkMuscles;

    // block index
    public int leftArmMusclesIndex;
    public int rightArmMusclesIndex;
    public int leftLegMusclesIndex;
    public int rightLegMusclesIndex;
    public int trunkMusclesIndex;
    public int muscle_massBlockIndex;

    /**
     * BMI as reported by the device; the other overview fields are percentages of body weight.
     */
    public float overviewBmi;

    public float overviewWater;
    public float overviewFatFreeMass;
    public float overviewMuscle_protein;
    public float overviewFatMass;

    // in %
    public float overviewPassive_boy_tissue;
    public float overviewEssential_fat;

    public float overviewFat_reserve;
    public float overviewExcessive_fat;

    public float fat_essential;
    public float fat_reserve;
    public float fat_excessive;
    public float fat_mass;

    // block index
    public int fat_massBlockIndex;
    private float height;

    /**
     * Squared height in metres; multiplying a per-m² threshold by it gives a threshold in weight
     * units.
     */
    private double height100Pow2;
    /**
     * Fat mass as a fraction of weight; fatRatio100 is the same ratio as a percent rounded to one
     * decimal.
     */
    private float fatRatio;
    private float fatRatio100;
    private boolean isMale;
    public float weight;
    /**
     * Ideal fat percent for sex and age, used to split fat into reserve and excess.
     */
    private float idealFat;


    /**
     * Copies the entered values as they are, and fills fat_excessive as the remainder: fat 20,
     * essential 5 and reserve 10 give an excess of 5. Rating steps, overview fields and created
     * keep their defaults here.
     */
    public BodyScanParsed(UserProfile up) {
        UserProfileAppearanceData d = up.appearanceData;
        isManualData = true;

        water = d.water;
        fat_mass = d.fat_mass;
        visceralFat = d.fat_visceral;

        fat_essential = d.fat_essential;
        fat_reserve = d.fat_reserve;
        fat_excessive = fat_mass - fat_essential - fat_reserve;

        muscle_mass = d.muscle_mass;
        leftArmMuscles = d.left_arm_muscles;
        rightArmMuscles = d.right_arm_muscles;
        leftLegMuscles = d.left_leg_muscles;
        rightLegMuscles = d.right_leg_muscles;
        trunkMuscles = d.torso_muscles;
    }


    /**
     * A weight of 0 makes fatRatio Infinity or NaN through float division instead of throwing, and
     * every derived value inherits that.
     */
    public BodyScanParsed(BodyscanIq iq) {
        created = iq.measurementDate;
        BodyscanMeasurement m = iq.measurement;

        isMale = m.gender == 1;
        age = m.age;
        weight = m.weight;
        height = m.height;
        fatRatio = m.bodyFatMass / weight;
        fatRatio100 = MathUtils.roundHalfUpFloat(fatRatio * 100f, 1);
        idealFat = getIdealFatPct();
        // /100.0 for cm to m
        height100Pow2 = Math.pow(height / 100.0f, 2);

        // Muscle distribution must run before muscle protein, which sums its limb values; the fat
        // and overview steps rely on idealFat and fatRatio100 set above.
        calculateWater(m);
        calculateMuscleDistribution(m);
        calculateMuscleProtein(m);
        calculateFatMass(m);
        calculateVisceralFat(m);
        calculateOverView(m);
    }


    /**
     * Example: a 35-year-old man of 80 kg with 20 kg fat has an ideal fat of 19%. Essential fat is
     * 0.06 × 80 = 4.8, and the ideal in kg is 15.2, so the excess is 4.8 and the reserve is 20 −
     * 9.6 = 10.4.
     */
    private void calculateFatMass(BodyscanMeasurement m) {
        float rEss = isMale ? 0.06F : 0.09F;
        float ess = MathUtils.roundHalfUpFloat(rEss * weight, 1);
        float fatMass = MathUtils.roundHalfUpFloat(m.bodyFatMass, 1);
        fat_essential = ess;
        // Capping essential fat at the measured fat keeps the essential share from exceeding the
        // whole when the fat reading is very low.
        fat_essential = Math.min(fat_essential, fatMass);
        float exc = MathUtils.roundHalfUpFloat(fatMass - MathUtils.roundHalfUpFloat(idealFat * weight / 100f, 1), 1);
        fat_excessive = exc;
        // With no excess, all fat above the essential share counts as reserve and the excess is
        // clamped to 0.
        if (exc > 0) {
            fat_reserve = MathUtils.roundHalfUpFloat(m.bodyFatMass - (fat_essential + exc), 1);
        } else {
            fat_excessive = 0;
            fat_reserve = MathUtils.roundHalfUpFloat(m.bodyFatMass - fat_essential, 1);
        }
        // Recomputed as the sum of the three parts, so it may differ in the last float digits from
        // the rounded reading.
        fat_mass = fat_essential + fat_excessive + fat_reserve;

        int[] b = getFatSpectrum();
        float partWeight = weight / 100f;
        // Spectrum values fall from left to right. The first step matches only above its
        // threshold, the last only below it, and the middle steps match at or above theirs; a
        // value between the last two steps gets the last index.
        for (int i = 0; i < b.length; i++) {
            // In the example above (age band 31–40), step 0 is 25 × 0.8 = 20.0, and 20 > 20 fails.
            // Step 1 gives 19.2, which 20 meets, so the index is 1.
            float v = MathUtils.roundHalfUpFloat(b[i] * partWeight, 1);
            if (i == 0) {
                if (fatMass > v) {
                    fat_massBlockIndex = i;
                    return;
                }
            } else if (i == b.length - 1) {
                if (fatMass < v) {
                    fat_massBlockIndex = i;
                    return;
                }
            } else if (fatMass >= v) {
                fat_massBlockIndex = i;
                return;
            }
        }
        fat_massBlockIndex = b.length - 1;
    }

    /**
     * Estimates total muscle mass from height, weight, impedance, age and a sex constant, scaled
     * by a sex coefficient. It then splits that estimate over the five segments in proportion to
     * each segment's soft lean mass.
     */
    private void calculateMuscleDistribution(BodyscanMeasurement m) {
        float gender = isMale ? 2.186f : 4.372f;
        // The cast makes the impedance term a floating division, so an impedance of 0 gives
        // Infinity rather than an exception.
        double formula = 88.83 * Math.pow(height, 0.663) * Math.pow(weight, 0.444) / 1000 * 1.937
                + Math.pow(height, 2.0) / (double) m.impedance * 0.126 - 0.062 * age - gender - 2.881;

        float coff = isMale ? 0.8440f : 0.7250f;
        formula *= coff;

        float legCorrect = isMale ? 1.162f : 1.219f;
        float trunkCorrect = isMale ? 0.8778f : 0.8157f;

        float rightLegSoft = m.rightLegSoftLeanMass;
        float leftLegSoft = m.leftLegSoftLeanMass;
        float trunkSoft = m.trunkSoftLeanMass;
        float rightArmSoft = m.rightArmSoftLeanMass;
        float leftArmSoft = m.leftArmSoftLeanMass;

        // share of the total muscle mass per unit of soft lean mass
        double muscleRatio = formula / (rightLegSoft + leftLegSoft + trunkSoft + rightArmSoft + leftArmSoft);
        // Legs and trunk get sex-specific correction factors and arms get none, so the five
        // segments need not sum to the formula value.
        double rightLegMass = rightLegSoft * muscleRatio * legCorrect;

        leftArmMuscles = (float) MathUtils.roundHalfUp(leftArmSoft * muscleRatio, 2);
        rightArmMuscles = (float) MathUtils.roundHalfUp(rightArmSoft * muscleRatio, 2);
        leftLegMuscles = (float) MathUtils.roundHalfUp(leftLegSoft * muscleRatio * legCorrect, 2);
        rightLegMuscles = (float) MathUtils.roundHalfUp(rightLegMass, 2);
        trunkMuscles = (float) MathUtils.roundHalfUp(trunkSoft * muscleRatio * trunkCorrect, 2);


        // BMI from weight and squared height, rounded to a whole number before picking a table, so
        // 24.6 becomes 25 and selects the 25–30 tables.
        double weightDiv = (double) weight / height100Pow2;
        weightDiv = Math.round(weightDiv);
        double[] bArms = BodyScanParsed.getStepsArm(weightDiv, this.isMale);
        double[] bLegs = BodyScanParsed.getStepsLeg(weightDiv, this.isMale);
        double[] bTorso = BodyScanParsed.getStepsTorso(weightDiv, this.isMale);
        for (int i = 0; i < BodyScanParsed.BLOCKS_MAX_INDEX; ++i) {
            // Turns per-m² thresholds into weight thresholds, e.g. 0.488 × 1.8 m² (3.24) =
            // 1.58112, rounded to 1.58. The arrays are fresh from the getters, so overwriting them
            // in place is fine.
            bArms[i] = BodyScanParsed.convertFromIndex(bArms[i], 2, height100Pow2);
            bLegs[i] = BodyScanParsed.convertFromIndex(bLegs[i], 2, height100Pow2);
            bTorso[i] = BodyScanParsed.convertFromIndex(bTorso[i], 2, height100Pow2);
        }
        leftArmMusclesIndex = -1;
        rightArmMusclesIndex = -1;
        leftLegMusclesIndex = -1;
        rightLegMusclesIndex = -1;
        trunkMusclesIndex = -1;

        leftArmMusclesIndex = getBlockIndex(leftArmMuscles, bArms);

        rightArmMusclesIndex = getBlockIndex(rightArmMuscles, bArms);

        leftLegMusclesIndex = getBlockIndex(leftLegMuscles, bLegs);

        rightLegMusclesIndex = getBlockIndex(rightLegMuscles, bLegs);

        trunkMusclesIndex = getBlockIndex(trunkMuscles, bTorso);
    }

    /**
     * Protein percent falls linearly with fat percent: at 25% fat, a = 17.4693878 − 6.734694 =
     * 10.7346938. At 80 kg that gives 8.58775504, rounded to 8.6.
     */
    private void calculateMuscleProtein(BodyscanMeasurement m) {
        double a = 17.4693878 - (double) fatRatio100 * 0.26938776;
        a /= 100;

        muscle_protein = (float) MathUtils.roundHalfUp(a * (double) weight, 1);
        // Reads the limb values written by calculateMuscleDistribution, so it gives 0 if that step
        // has not run.
        muscle_mass = leftArmMuscles + rightArmMuscles + leftLegMuscles + rightLegMuscles + trunkMuscles;
        muscle_mass = MathUtils.roundHalfUpFloat(muscle_mass, 1);
        // Muscle water is whatever remains of muscle mass after protein, and is negative if
        // protein exceeds muscle mass.
        muscle_water = MathUtils.roundHalfUpFloat(muscle_mass - muscle_protein, 1);


        // Uses the device BMI unrounded, unlike the limb tables, which use the rounded computed
        // BMI.
        float bmi = m.BMI;
        float[] blocks;
        if (bmi < 25f) {
            blocks = isMale ? new float[]{8.38f, 8.83f, 8.98f, 9.29f, 9.59f, 9.88f} : new float[]{6.29f, 6.59f, 6.9f, 7.2f, 7.5f, 7.8f};
        } else if (bmi >= 25f && bmi < 30f) {
            blocks = isMale ? new float[]{9.1f, 9.42f, 9.74f, 10.06f, 10.38f, 10.69f} : new float[]{7.02f, 7.34f, 7.66f, 7.98f, 8.29f, 8.6f};
        } else {
            blocks = isMale ? new float[]{9.99f, 10.58f, 10.78f, 11.17f, 11.56f, 11.95f} : new float[]{7.7f, 8.11f, 8.53f, 8.94f, 9.35f, 9.76f};
        }

        // Blocks are per-m² values; getMuscleProteinBlockIndex scales them by squared height.
        muscle_massBlockIndex = getMuscleProteinBlockIndex(muscle_mass, blocks);
    }


    private void calculateOverView(BodyscanMeasurement m) {
        overviewBmi = m.BMI;

        // Water as a percent of weight, e.g. 40 kg water in 80 kg gives 50.0.
        overviewWater = MathUtils.roundHalfUpFloat(m.totalBodyWater / weight * 100, 1);

        // Same line as in calculateMuscleProtein but fed with the unrounded fat percent, so the
        // two can differ slightly.
        double m_p = 17.4693878 - (double) (fatRatio * 100) * 0.26938776;
        m_p = MathUtils.roundHalfUp(m_p, 1);

        overviewMuscle_protein = (float) m_p;

        // Passive tissue is the percent left after fat, water and protein.
        overviewPassive_boy_tissue = MathUtils.roundHalfUpFloat(100f - fatRatio100 - overviewWater - overviewMuscle_protein, 1);

        // fat free mass
        overviewFatFreeMass = overviewWater + overviewMuscle_protein + overviewPassive_boy_tissue;

        float essFat = 6f;
        if (!isMale) {
            essFat = 9f;
        }
        overviewEssential_fat = essFat;

        // Example: a 45-year-old woman at 35% fat has an ideal of 28%. That gives an excess of 7
        // and a reserve of 35 − (9 + 7) = 19, so the fat mass is 9 + 19 + 7 = 35.
        float excF = fatRatio100 - idealFat;
        float rF;
        if (excF > 0) {
            excF = fatRatio100 - idealFat;
            rF = fatRatio100 - (essFat + excF);
        } else {
            // Without excess, everything above essential fat is reserve, so the reserve can go
            // negative if fat is under 6% (men) or 9% (women).
            rF = fatRatio100 - essFat;
        }

        overviewFat_reserve = rF;
        overviewExcessive_fat = excF > 0 ? excF : 0;

        overviewFatMass = essFat + rF + overviewExcessive_fat;
    }

    /**
     * Picks the highest index whose threshold is at or above the level. Level 9 fails against 5
     * and 8 and matches 10, giving 3.
     */
    private void calculateVisceralFat(BodyscanMeasurement m) {
        visceralFat = m.visceralFatMass;
        for (int i = 5; i >= 0; i--) {
            // A level above 16 matches nothing, so the index keeps its prior value, which is 0 for
            // a fresh object.
            if (m.visceralFatLevel <= VISCERAL_FAT_BLOCKS[i]) {
                visceralFatBlockIndex = i;
                return;
            }
        }
    }

    private void calculateWater(BodyscanMeasurement m) {
        water = m.totalBodyWater;

        waterIcw = m.ICW;
        waterEcw = m.ECW;

        // getWaterBlockIndex reads the water field, so it must be set first.
        waterBlockIndex = getWaterBlockIndex();
    }

    /**
     * Rows are age bands up to 30, 40, 50 and 60, plus one for anything older; each row is six fat
     * percents falling from step 0.
     */
    private int[] getFatSpectrum() {
        int[][] fat;

        if (isMale) {
            fat = new int[][]{
                    new int[]{24, 23, 22, 21, 16, 13},
                    new int[]{25, 24, 23, 22, 17, 14},
                    new int[]{26, 25, 24, 23, 18, 15},
                    new int[]{26, 25, 24, 23, 18, 15},
                    new int[]{27, 26, 25, 24, 19, 16}
            };
        } else {
            fat = new int[][]{
                    new int[]{32, 31, 30, 29, 25, 23},
                    new int[]{33, 32, 31, 30, 27, 24},
                    new int[]{34, 33, 32, 31, 28, 25},
                    new int[]{36, 35, 34, 33, 30, 27},
                    new int[]{37, 36, 35, 34, 31, 28}
            };
        }
        int[] b = new int[]{30, 40, 50, 60, 9999};
        for (int i = 0; i < b.length; i++) {
            if (age <= b[i]) {
                return fat[i];
            }
        }
        // Reached only when age exceeds 9999 or is NaN, since NaN fails every comparison.
        return fat[0];
    }

    /**
     * Age bands match getFatSpectrum; e.g. a woman aged 45 gets 28.
     */
    private int getIdealFatPct() {
        int ef = 20;
        if (age <= 30f) {
            ef = isMale ? 18 : 26;
        } else if (age <= 40f) {
            ef = isMale ? 19 : 27;
        } else if (age <= 50f) {
            ef = isMale ? 20 : 28;
        } else if (age <= 60f) {
            ef = isMale ? 20 : 30;
        }else{
            ef = isMale ? 21 : 31;
        }
        return ef;
    }

    /**
     * Scales a per-m² value by squared height and rounds to the given number of decimals.
     */
    public static double convertFromIndex(double val, int precision, double heightSquared) {
        double a = val * heightSquared;
        return MathUtils.roundHalfUp(a, precision);
    }

    /**
     * Walks from the top step down. A value above threshold j (1..5) gives j, and below threshold
     * 0 gives 0. A value between threshold 0 and 1 also ends at 0.
     */
    public static int getBlockIndex(float value, double[] heightSteps) {
        // heightSteps must hold at least BLOCKS_MAX_INDEX entries, or indexing throws. A NaN value
        // fails every comparison and ends at 0.
        for (int j = BodyScanParsed.BLOCKS_MAX_INDEX - 1; j >= 0; --j) {
            double e1 = heightSteps[j];
            if (j == BodyScanParsed.BLOCKS_MAX_INDEX - 1) {
                if (!((double) value > e1)) continue;
                return j;
            }
            if (j == 0) {
                if (!((double) value < e1)) continue;
                return 0;
            }
            if (!((double) value > e1)) continue;
            return j;
        }
        return 0;
    }

    /**
     * Chooses a per-m² arm table by BMI class (below 25, 25 to under 30, 30 and over) and sex.
     * Each call returns a new array that callers may overwrite. A NaN BMI falls through to the
     * 30-and-over table, and the same holds for the leg and torso getters.
     */
    public static double[] getStepsArm(double bmi, boolean isMale) {
        double[] steps;
        if (bmi < 25.0) {

            steps = new double[BLOCKS_MAX_INDEX];

            if (isMale) {
                //(male, BMI < 25, arms)
                steps[0] = 0.488;
                steps[1] = 0.519;
                steps[2] = 0.549;
                steps[3] = 0.580;
                steps[4] = 0.611;
                steps[5] = 0.641;
            } else {
                //(female, BMI < 25, arms)
                steps[0] = 0.340;
                steps[1] = 0.372;
                steps[2] = 0.398;
                steps[3] = 0.423;
                steps[4] = 0.448;
                steps[5] = 0.474;
            }
        } else if (bmi >= 25.0 && bmi < 30.0) {

            steps = new double[BLOCKS_MAX_INDEX];

            if (isMale) {
                //(male, BMI 25-30, arms)
                steps[0] = 0.529;
                steps[1] = 0.562;
                steps[2] = 0.595;
                steps[3] = 0.628;
                steps[4] = 0.660;
                steps[5] = 0.693;
            } else {
                //(female, BMI 25-30, arms)
                steps[0] = 0.359;
                steps[1] = 0.389;
                steps[2] = 0.418;
                steps[3] = 0.448;
                steps[4] = 0.477;
                steps[5] = 0.507;
            }
        } else {

            steps = new double[BLOCKS_MAX_INDEX];

            if (isMale) {
                //(male, BMI >= 30, arms)
                steps[0] = 0.564;
                steps[1] = 0.604;
                steps[2] = 0.643;
                steps[3] = 0.683;
                steps[4] = 0.722;
                steps[5] = 0.762;
            } else {
                //(female, BMI >= 30, arms)
                steps[0] = 0.373;
                steps[1] = 0.407;
                steps[2] = 0.441;
                steps[3] = 0.476;
                steps[4] = 0.510;
                steps[5] = 0.544;
            }
        }
        return steps;
    }

    /**
     * Same BMI classes and return rules as getStepsArm, with leg thresholds.
     */
    public static double[] getStepsLeg(double bmi, boolean isMale) {
        double[] steps;
        if (bmi < 25.0) {

            steps = new double[BLOCKS_MAX_INDEX];

            if (isMale) {
                //(male, BMI < 25, legs)
                steps[0] = 1.699;
                steps[1] = 1.774;
                steps[2] = 1.848;
                steps[3] = 1.923;
                steps[4] = 1.997;
                steps[5] = 2.072;
            } else {
                //(female, BMI < 25, legs)
                steps[0] = 1.413;
                steps[1] = 1.491;
                steps[2] = 1.568;
                steps[3] = 1.646;
                steps[4] = 1.723;
                steps[5] = 1.801;
            }
        } else if (bmi >= 25.0 && bmi < 30.0) {

            steps = new double[BLOCKS_MAX_INDEX];

            if (isMale) {
                //(male, BMI 25-30, legs)
                steps[0] = 1.831;
                steps[1] = 1.916;
                steps[2] = 2.002;
                steps[3] = 2.087;
                steps[4] = 2.172;
                steps[5] = 2.258;
            } else {
                //(female, BMI 25-30, legs)
                steps[0] = 1.571;
                steps[1] = 1.654;
                steps[2] = 1.737;
                steps[3] = 1.820;
                steps[4] = 1.903;
                steps[5] = 1.986;
            }
        } else {

            steps = new double[BLOCKS_MAX_INDEX];

            if (isMale) {
                //(male, BMI >= 30, legs)
                steps[0] = 2.042;
                steps[1] = 2.150;
                steps[2] = 2.257;
                steps[3] = 2.365;
                steps[4] = 2.472;
                steps[5] = 2.580;
            } else {
                //(female, BMI >= 30, legs)
                steps[0] = 1.730;
                steps[1] = 1.838;
                steps[2] = 1.946;
                steps[3] = 2.055;
                steps[4] = 2.163;
                steps[5] = 2.271;
            }
        }
        return steps;
    }

    /**
     * Same BMI classes and return rules as getStepsArm, with trunk thresholds.
     */
    public static double[] getStepsTorso(double bmi, boolean isMale) {
        double[] steps;
        if (bmi < 25.0) {

            steps = new double[BLOCKS_MAX_INDEX];

            if (isMale) {
                //(male, BMI < 25, torso)
                steps[0] = 3.820;
                steps[1] = 3.980;
                steps[2] = 4.130;
                steps[3] = 4.290;
                steps[4] = 4.450;
                steps[5] = 4.600;
            } else {
                //(female, BMI < 25, torso)
                steps[0] = 2.600;
                steps[1] = 2.760;
                steps[2] = 2.910;
                steps[3] = 3.070;
                steps[4] = 3.230;
                steps[5] = 3.380;
            }
        } else if (bmi >= 25.0 && bmi < 30.0) {

            steps = new double[BLOCKS_MAX_INDEX];

            if (isMale) {
                //(male, BMI 25-30, torso)
                steps[0] = 4.190;
                steps[1] = 4.340;
                steps[2] = 4.490;
                steps[3] = 4.640;
                steps[4] = 4.790;
                steps[5] = 4.940;
            } else {
                //(female, BMI 25-30, torso)
                steps[0] = 3.410;
                steps[1] = 3.490;
                steps[2] = 3.580;
                steps[3] = 3.660;
                steps[4] = 3.740;
                steps[5] = 3.830;
            }
        } else {

            steps = new double[BLOCKS_MAX_INDEX];

            if (isMale) {
                //(male, BMI >= 30, torso)
                steps[0] = 4.550;
                steps[1] = 4.730;
                steps[2] = 4.910;
                steps[3] = 5.100;
                steps[4] = 5.280;
                steps[5] = 5.460;
            } else {
                //(female, BMI >= 30, torso)
                steps[0] = 3.830;
                steps[1] = 3.940;
                steps[2] = 4.050;
                steps[3] = 4.170;
                steps[4] = 4.280;
                steps[5] = 4.390;
            }
        }
        return steps;
    }


    /**
     * Rising thresholds as a percent of weight. Below step 0 gives 0, above step 5 gives 5, and
     * otherwise the first middle step at or above the water value is returned; a value between
     * steps 4 and 5 falls through to 5. For a man of 80 kg with 45 water, steps 0–3 (40.0, 41.6,
     * 43.2, 44.8) do not match and step 4 (47.2) does, giving 4.
     */
    private int getWaterBlockIndex() {
        int[] b = isMale ? WATER_BLOCKS_MALE : WATER_BLOCKS_FEMALE;

        float partWeight = weight / 100f;

        for (int i = 0; i < b.length - 1; i++) {
            float v = MathUtils.roundHalfUpFloat(b[i] * partWeight, 1);
            if (i == 0) {
                if (water < v) {
                    return i;
                }
            } else if (i == BLOCKS_MAX_INDEX - 1) {
                if (water > v) {
                    return i;
                }
            } else if (water <= v) {
                return i;
            }
        }

        return BLOCKS_MAX_INDEX - 1;
    }


    /**
     * Same rule as the fat scan but in rising order: below the first step gives 0, above the last
     * gives 5, and otherwise it is the first step at or above the part. A part between the last
     * two steps also gives 5.
     */
    private int getMuscleProteinBlockIndex(float part, float[] blocks) {
        for (int i = 0; i < blocks.length; i++) {
            // Thresholds are rounded to one decimal after scaling: 8.38 × 3.24 = 27.1512 becomes
            // 27.2.
            double e = convertFromIndex(blocks[i], 1, height100Pow2);
            if (i == 0) {
                if (part < e) {
                    return i;
                }
            } else if (i == blocks.length - 1) {
                if (part > e) {
                    return i;
                }
            } else if (part <= e) {
                return i;
            }
        }
        return blocks.length - 1;
    }


    /**
     * Check, if entered user values are equal
     */
    public boolean equalsManual(BodyScanParsed that) {
        // Compares only the twelve values the profile constructor fills, using exact float
        // equality. Rating steps, overview fields and the date are ignored, and NaN never compares
        // equal.
        return water == that.water && fat_mass == that.fat_mass && visceralFat == that.visceralFat
                && fat_essential == that.fat_essential && fat_reserve == that.fat_reserve && fat_excessive == that.fat_excessive
                && muscle_mass == that.muscle_mass && leftArmMuscles == that.leftArmMuscles && rightArmMuscles == that.rightArmMuscles
                && leftLegMuscles == that.leftLegMuscles && rightLegMuscles == that.rightLegMuscles && trunkMuscles == that.trunkMuscles;
    }


    /**
     * Dumps groups of fields separated by dashed lines; created, weight, isManualData and some
     * overview fields are not included.
     */
    @Override
    public String toString() {
        return "BodyScanParsed{\n" +
                "water=" + water + ",\n" +
                "waterIcw=" + waterIcw + ",\n" +
                "waterEcw=" + waterEcw + ",\n" +
                "waterBlockIndex=" + waterBlockIndex + "\n" +
                "-------" + ",\n" +
                "visceralFat=" + visceralFat + ",\n" +
                "visceralFatBlockIndex=" + visceralFatBlockIndex + "\n" +
                "-------" + ",\n" +
                "muscle_protein=" + muscle_protein + ",\n" +
                "muscle_water=" + muscle_water + ",\n" +
                "muscle_mass=" + muscle_mass + ",\n" +
                "muscle_massBlockIndex=" + muscle_massBlockIndex + "\n" +
                "-------" + ",\n" +
                "overviewWater=" + overviewWater + ",\n" +
                "overviewMuscle_protein=" + overviewMuscle_protein + ",\n" +
                "overviewPassive_boy_tissue=" + overviewPassive_boy_tissue + ",\n" +
                "overviewEssential_fat=" + overviewEssential_fat + ",\n" +
                "overviewFat_reserve=" + overviewFat_reserve + ",\n" +
                "overviewExcessive_fat=" + overviewExcessive_fat + "\n" +
                "-------" + ",\n" +
                "fat_essential=" + fat_essential + ",\n" +
                "fat_reserve=" + fat_reserve + ",\n" +
                "fat_excessive=" + fat_excessive + ",\n" +
                "fat_mass=" + fat_mass + ",\n" +
                "fat_massBlockIndex=" + fat_massBlockIndex + "\n" +
                "-------" + ",\n" +
                "leftArmMuscles=" + leftArmMuscles + ",\n" +
                "rightArmMuscles=" + rightArmMuscles + ",\n" +
                "leftLegMuscles=" + leftLegMuscles + ",\n" +
                "rightLegMuscles=" + rightLegMuscles + ",\n" +
                "trunkMuscles=" + trunkMuscles + ",\n" +
                "leftArmMusclesIndex=" + leftArmMusclesIndex + ",\n" +
                "rightArmMusclesIndex=" + rightArmMusclesIndex + ",\n" +
                "leftLegMusclesIndex=" + leftLegMusclesIndex + ",\n" +
                "rightLegMusclesIndex=" + rightLegMusclesIndex + ",\n" +
                "trunkMusclesIndex=" + trunkMusclesIndex +
                '}';
    }


}
