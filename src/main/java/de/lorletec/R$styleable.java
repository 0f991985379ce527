/*
 * Plain constant table: a final class that is never instantiated and holds only public static
 * final int arrays, which are built once when the class initializes. There are no methods and no
 * control flow; the only state anything else can share is the array elements, because final fixes
 * each field's reference but not what it holds. An id's index within a set is just its position in
 * the literal, so the order of ids matters to anything that reads by index. The same id can sit in
 * several sets at different positions, and some sets repeat another's contents exactly.
 */
package de.lorletec;

/**
 * Attribute id sets for styled views. Each field is named after the first
 * attribute id it holds; sets without attributes are numbered.
 */
public final class R$styleable {
    /**
     * The six ids are in ascending order, so index 0 holds 2130969122 and index 5 holds
     * 2130969325. The ids are not consecutive, so an index cannot be worked out from an id by
     * subtraction.
     */
    public static final int[] attrs2130969122 = {2130969122, 2130969126, 2130969308, 2130969313, 2130969321, 2130969325};
    /**
     * A zero-length array, so reading any index throws ArrayIndexOutOfBoundsException. The empty
     * sets are numbered in file order, from emptyAttrs1 here to emptyAttrs69.
     */
    public static final int[] emptyAttrs1 = {};
    /**
     * Fields named "attr" in the singular hold exactly one id at index 0, and fields named "attrs"
     * hold two or more. The same id 16842931 also opens the sets attrs16842931With2130969174 and
     * attrs16842931With16842996.
     */
    public static final int[] attr16842931 = {16842931};
    public static final int[] attr16843071 = {16843071};
    /**
     * Written as new int[0] rather than {}, but the two forms give the same kind of empty array.
     * Each empty field is still its own object, so == tells them apart while Arrays.equals reports
     * any two of them as equal.
     */
    public static final int[] emptyAttrs2 = new int[0];
    public static final int[] attrs2130968650 = {2130968650, 2130968657, 2130968818, 2130969077, 2130969669, 2130969815};
    public static final int[] attrs2130968999 = {2130968999, 2130969128};
    public static final int[] emptyAttrs3 = {};
    /**
     * Ascending ids with a gap after the first: 16843036 sits at index 0 and 16843156 at index 1.
     * The same six values appear again in attrs16843036Duplicate.
     */
    public static final int[] attrs16843036 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * When several sets start with the same id, a "With" suffix names each set's second id to keep
     * the field names distinct. Here 16843161 is at index 1, while the set attrs16843161 holds
     * that id at index 0.
     */
    public static final int[] attrs16842960With16843161 = {16842960, 16843161};
    public static final int[] attrs16843161 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] emptyAttrs4 = {};
    public static final int[] attrs2130969652 = {2130969652, 2130969653, 2130969655, 2130969656};
    public static final int[] attrs2130969246 = {2130969246, 2130969247};
    public static final int[] emptyAttrs5 = new int[0];
    public static final int[] attrs16843033 = {16843033, 2130969642, 2130969800, 2130969802};
    public static final int[] attrs16843074 = {16843074, 2130969794, 2130969795, 2130969796};
    /**
     * A fourth set opening with 16842804; the others are attrs16842804With16844159,
     * attrs16842804With2130968989 and attrs16842804With16842965. Each one holds different ids
     * after index 0, so a position only has meaning within its own set.
     */
    public static final int[] attrs16842804With16843117 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] emptyAttrs6 = {};
    public static final int[] emptyAttrs7 = {};
    public static final int[] attr2130969456 = {2130969456};
    public static final int[] attr2130969115 = {2130969115};
    /**
     * Seven ascending ids. Its first id, 2130968651, is one above the single id of attr2130968650,
     * but the two sets share no member.
     */
    public static final int[] attrs2130968651 = {2130968651, 2130968663, 2130968665, 2130969094, 2130969306, 2130969371, 2130969888};
    public static final int[] attrs2130968666 = {2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130969827};
    public static final int[] emptyAttrs8 = {};
    /**
     * The fourteen ids run without a gap from 2130969628 to 2130969641, so here index equals id
     * minus 2130969628. For example, 2130969635 sits at index 7.
     */
    public static final int[] attrs2130969628 = {2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634,
            2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641};
    public static final int[] attr2130968689 = {2130968689};
    public static final int[] emptyAttrs9 = {};
    public static final int[] attr2130969136 = {2130969136};
    public static final int[] attr2130968690 = {2130968690};
    public static final int[] emptyAttrs10 = {};
    public static final int[] attr2130968623 = {2130968623};
    public static final int[] emptyAttrs11 = {};
    public static final int[] attrs16843038 = {16843038, 2130968638, 2130968642, 2130969019, 2130969028, 2130969311, 2130969533};
    public static final int[] attrs2130969438 = {2130969438, 2130969502};
    public static final int[] emptyAttrs12 = {};
    public static final int[] attrs2130968743 = {2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749,
            2130968750, 2130968751, 2130968752};
    /**
     * The set starts with 16843016 and then holds three consecutive larger ids, 2130968758 to
     * 2130968760, at indexes 1 to 3.
     */
    public static final int[] attrs16843016 = {16843016, 2130968758, 2130968759, 2130968760};
    public static final int[] emptyAttrs13 = {};
    /**
     * 2130969493 sits at index 4 here but at index 1 in attrs2130968762. 2130969530 sits at index
     * 6 here and at index 2 there. Shared ids do not keep their index from one set to another.
     */
    public static final int[] attrs2130968763 = {2130968763, 2130968782, 2130968783, 2130968784, 2130969493, 2130969529, 2130969530};
    public static final int[] emptyAttrs14 = {};
    public static final int[] attrs2130968934 = {2130968934, 2130968935};
    public static final int[] emptyAttrs15 = {};
    public static final int[] attrs2130969123 = {2130969123, 2130969125, 2130969127};
    public static final int[] attrs2130968807 = {2130968807, 2130968810};
    /**
     * 2130969298 sits at index 1 here and is also the only id of attr2130969298. Changing one
     * literal does not change the other.
     */
    public static final int[] attrs2130968808 = {2130968808, 2130969298, 2130969494};
    public static final int[] attrs2130968921 = {2130968921, 2130968936, 2130969516, 2130969523, 2130969799};
    public static final int[] emptyAttrs16 = {};
    public static final int[] attrs2130969177 = {2130969177, 2130969178};
    /**
     * Five ids: three smaller ones, 16843173, 16843551 and 16844359, come before the two larger
     * ones. It shares its first id with attrs16843173With16844052, which holds only 16844052 after
     * it.
     */
    public static final int[] attrs16843173With16843551 = {16843173, 16843551, 16844359, 2130968624, 2130969161};
    public static final int[] attrs2130969307 = {2130969307, 2130969880};
    public static final int[] attrs16843015 = {16843015, 2130968719, 2130968726, 2130968727};
    public static final int[] emptyAttrs17 = {};
    /**
     * A single-id set with the same first id as the six-id set attrs2130968650 above. Only the
     * singular or plural prefix keeps the two field names apart.
     */
    public static final int[] attr2130968650 = {2130968650};
    /**
     * The largest set in the class. Its ids ascend but have gaps, for example 2130969043 and
     * 2130969228 are left out. Because of these gaps, positions past a gap are one lower than
     * subtraction from a neighbour's id would suggest. Its first id also forms the one-id set
     * attr16842948.
     */
    public static final int[] attrs16842948 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
            16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
            16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968674, 2130968675, 2130968676,
            2130968757, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968867, 2130968870, 2130968871,
            2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
            2130969039, 2130969040, 2130969041, 2130969042, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
            2130969171, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
            2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
            2130969226, 2130969227, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
            2130969236, 2130969237, 2130969241, 2130969242, 2130969248};
    public static final int[] attrs2130969446 = {2130969446, 2130969447, 2130969448, 2130969449};
    public static final int[] attrs2130968881 = {2130968881, 2130969412};
    public static final int[] emptyAttrs18 = {};
    public static final int[] emptyAttrs19 = {};
    public static final int[] attrs2130969160 = {2130969160, 2130969657};
    /**
     * Holds 2130969228, the id that the large set attrs16842948 skips, at index 4. The ids
     * 2130969174 to 2130969176 follow 16842931 at indexes 1 to 3.
     */
    public static final int[] attrs16842931With2130969174 = {16842931, 2130969174, 2130969175, 2130969176, 2130969228, 2130969239, 2130969240};
    public static final int[] attrs2130968753 = {2130968753, 2130968754, 2130968755, 2130968756, 2130969430, 2130969431, 2130969432};
    public static final int[] attrs2130968803 = {2130968803, 2130968804};
    public static final int[] emptyAttrs20 = {};
    public static final int[] attr2130969051 = {2130969051};
    public static final int[] attr2130969052 = {2130969052};
    public static final int[] attrs2130969559 = {2130969559, 2130969560, 2130969562, 2130969564, 2130969578, 2130969615};
    public static final int[] emptyAttrs21 = {};
    public static final int[] emptyAttrs22 = {};
    public static final int[] attrs2130968821 = {2130968821, 2130968977, 2130969009, 2130969083, 2130969511, 2130969526};
    public static final int[] attrs2130968677 = {2130968677, 2130968678};
    public static final int[] emptyAttrs23 = {};
    public static final int[] attr2130968677 = {2130968677};
    public static final int[] attrs2130969150 = {2130969150, 2130969253};
    public static final int[] attrs2130969053 = {2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059};
    public static final int[] emptyAttrs24 = {};
    public static final int[] attrs16843017 = {16843017, 16843264, 2130969065};
    /**
     * This set and the next both start with 16842755. Here 16842961 is at index 2, while in
     * attrs16842755With16842961 it moves to index 1 because 16842960 is left out.
     */
    public static final int[] attrs16842755With16842960 = {16842755, 16842960, 16842961};
    public static final int[] attrs16842755With16842961 = {16842755, 16842961};
    public static final int[] emptyAttrs25 = {};
    public static final int[] attrs16843173With16844052 = {16843173, 16844052};
    public static final int[] attrs2130968622 = {2130968622, 2130968850, 2130968851, 2130969380, 2130969474, 2130969475, 2130969879};
    public static final int[] emptyAttrs26 = {};
    public static final int[] emptyAttrs27 = {};
    public static final int[] attrs2130969384 = {2130969384, 2130969386, 2130969387, 2130969390};
    public static final int[] emptyAttrs28 = {};
    public static final int[] emptyAttrs29 = {};
    public static final int[] emptyAttrs30 = new int[0];
    public static final int[] emptyAttrs31 = new int[0];
    public static final int[] emptyAttrs32 = new int[0];
    public static final int[] emptyAttrs33 = {};
    public static final int[] emptyAttrs34 = {};
    public static final int[] emptyAttrs35 = {};
    public static final int[] emptyAttrs36 = {};
    public static final int[] emptyAttrs37 = {};
    /**
     * 16842996 and 16842997 also appear in the large set attrs16842948, at different positions
     * from their indexes 1 and 2 here.
     */
    public static final int[] attrs16842931With16842996 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] attrs2130969117 = {2130969117, 2130969124};
    public static final int[] attrs16843436 = {16843436, 16843437};
    public static final int[] attrs2130968794 = {2130968794, 2130969108, 2130969109};
    public static final int[] emptyAttrs38 = {};
    public static final int[] attrs2130968652 = {2130968652, 2130968653, 2130968654, 2130968655};
    public static final int[] attrs2130969275 = {2130969275, 2130969276, 2130969277, 2130969278, 2130969279};
    public static final int[] attr16843296 = {16843296};
    public static final int[] emptyAttrs39 = {};
    /**
     * Its last two ids are taken from attrs2130968763 in the same order, which leaves 2130969493
     * at index 1 and 2130969530 at index 2.
     */
    public static final int[] attrs2130968762 = {2130968762, 2130969493, 2130969530};
    public static final int[] emptyAttrs40 = {};
    public static final int[] emptyAttrs41 = {};
    public static final int[] emptyAttrs42 = {};
    /**
     * Two ids, 2130968726 at index 0 and 2130969881 at index 1. 2130969881 is also the only id of
     * attr2130969881 further down.
     */
    public static final int[] attrs2130968726 = {2130968726, 2130969881};
    /**
     * Same values in the same order as attrs2130968726 but a separate array object. Writing to one
     * leaves the other unchanged, and == between the two is false.
     */
    public static final int[] attrs2130968726Duplicate = {2130968726, 2130969881};
    public static final int[] attrs2130969497 = {2130969497, 2130969500};
    public static final int[] attrs16843958 = {16843958, 16844159, 2130969252};
    public static final int[] attrs16842804With16844159 = {16842804, 16844159, 2130969252};
    public static final int[] attrs2130968809 = {2130968809, 2130969159};
    public static final int[] attrs2130969364 = {2130969364, 2130969666, 2130969804};
    public static final int[] attrs16842766 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] emptyAttrs43 = {};
    public static final int[] emptyAttrs44 = {};
    public static final int[] attrs2130969326 = {2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331};
    public static final int[] attrs2130969553 = {2130969553, 2130969554, 2130969555, 2130969561, 2130969577, 2130969607};
    public static final int[] emptyAttrs45 = {};
    public static final int[] attrs2130969344 = {2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
            2130969351};
    public static final int[] attrs2130969374 = {2130969374, 2130969377};
    public static final int[] emptyAttrs46 = {};
    public static final int[] attrs2130968634 = {2130968634, 2130968922, 2130969171, 2130969332, 2130969355, 2130969512};
    public static final int[] attrs2130968941 = {2130968941, 2130969172};
    public static final int[] attrs2130969733 = {2130969733, 2130969734, 2130969735};
    public static final int[] emptyAttrs47 = {};
    public static final int[] attrs2130969076 = {2130969076, 2130969317};
    public static final int[] emptyAttrs48 = {};
    public static final int[] attrs2130968806 = {2130968806, 2130969732};
    public static final int[] emptyAttrs49 = {};
    public static final int[] emptyAttrs50 = {};
    public static final int[] emptyAttrs51 = {};
    public static final int[] attrs16843126 = {16843126, 16843465, 2130969381};
    public static final int[] attr2130969651 = {2130969651};
    public static final int[] attrs16842972 = {16842972, 16843551, 2130969216, 2130969355, 2130969895};
    public static final int[] attrs2130969580 = {2130969580, 2130969582, 2130969584, 2130969585};
    public static final int[] attr2130969298 = {2130969298};
    public static final int[] attrs2130969323 = {2130969323, 2130969886};
    public static final int[] emptyAttrs52 = {};
    public static final int[] attrs2130969383 = {2130969383, 2130969389};
    public static final int[] emptyAttrs53 = {};
    public static final int[] attrs2130968696 = {2130968696, 2130968698, 2130968906, 2130969825, 2130969826};
    public static final int[] attrs16843037 = {16843037, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464,
            2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470};
    public static final int[] attr2130969130 = {2130969130};
    public static final int[] attr2130968684 = {2130968684};
    public static final int[] emptyAttrs54 = {};
    public static final int[] attrs2130969534 = {2130969534, 2130969535, 2130969536, 2130969537, 2130969538};
    public static final int[] attrs2130968901 = {2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968907, 2130968908,
            2130968909, 2130968910, 2130968911};
    public static final int[] emptyAttrs55 = {};
    public static final int[] attrs2130968723 = {2130968723, 2130968843, 2130969478};
    public static final int[] emptyAttrs56 = {};
    public static final int[] attrs2130969540 = {2130969540, 2130969541, 2130969542};
    public static final int[] emptyAttrs57 = {};
    public static final int[] attrs16842930 = {16842930, 16843126, 16843131, 16843362, 2130969419};
    public static final int[] attr2130969496 = {2130969496};
    public static final int[] attrs16842960With2130968872 = {16842960, 2130968872};
    /**
     * Repeats the six values of attrs16843036 in a separate array, so the two compare equal with
     * Arrays.equals but not with ==.
     */
    public static final int[] attrs16843036Duplicate = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Holds the id that opens the four-id set attrs16843161. In the two-id set
     * attrs16842960With16843161 the same id sits at index 1.
     */
    public static final int[] attr16843161 = {16843161};
    public static final int[] attr2130968943 = {2130968943};
    public static final int[] emptyAttrs58 = {};
    public static final int[] emptyAttrs59 = {};
    /**
     * Seven ascending ids. 2130969567 is at index 2 and 2130969569 at index 3, but in
     * attrs2130969567 further down the same pair sits at indexes 0 and 1.
     */
    public static final int[] attrs2130969556 = {2130969556, 2130969566, 2130969567, 2130969569, 2130969575, 2130969576, 2130969616};
    public static final int[] emptyAttrs60 = {};
    public static final int[] emptyAttrs61 = {};
    /**
     * A two-id set whose members also appear inside attrs2130969556. Its order matches that set,
     * but its indexes do not.
     */
    public static final int[] attrs2130969567 = {2130969567, 2130969569};
    public static final int[] emptyAttrs62 = {};
    public static final int[] attr2130969881 = {2130969881};
    public static final int[] attrs2130969675 = {2130969675, 2130969676};
    public static final int[] attrs16842754 = {16842754, 16842994, 16843087};
    /**
     * The ids run from 2130969681 to 2130969703 and then skip 2130969704, so 2130969705 sits at
     * index 23 rather than 24. The last three ids take indexes 23 to 25.
     */
    public static final int[] attrs2130969681 = {2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687,
            2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696,
            2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969705, 2130969706,
            2130969707};
    /**
     * Begins with eight consecutive ids, 2130968873 to 2130968880, then jumps to 2130969095 at
     * index 8. The long run from 2130969708 to 2130969731 follows, and 2130969889 closes the set
     * at the last index.
     */
    public static final int[] attrs2130968873 = {2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879,
            2130968880, 2130969095, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714,
            2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723,
            2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969889};
    public static final int[] emptyAttrs63 = {};
    public static final int[] emptyAttrs64 = {};
    public static final int[] attr2130969768 = {2130969768};
    public static final int[] emptyAttrs65 = {};
    public static final int[] attrs2130968919 = {2130968919, 2130969064, 2130969401, 2130969402, 2130969403, 2130969404};
    public static final int[] attrs2130969073 = {2130969073, 2130969531, 2130969801};
    public static final int[] attrs16842804With2130968989 = {16842804, 2130968989, 2130968990};
    public static final int[] emptyAttrs66 = {};
    /**
     * Its fourth id, 16843071, is at index 3 here. It is also the only id of attr16843071 and a
     * member of attrs16842948, so its index depends on which set is read.
     */
    public static final int[] attrs16842804With16842965 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661};
    public static final int[] emptyAttrs67 = {};
    public static final int[] emptyAttrs68 = {};
    public static final int[] attrs2130968872 = {2130968872, 2130969451, 2130969452, 2130969453, 2130969454};
    public static final int[] attrs2130969885 = {2130969885, 2130969887};
    public static final int[] attrs16842752 = {16842752, 16842970, 2130969385, 2130969388, 2130969780};
    public static final int[] attrs16842964 = {16842964, 2130968661, 2130968662};
    /**
     * A single-id set made of the first id of the large set attrs16842948. The two arrays are
     * separate objects.
     */
    public static final int[] attr16842948 = {16842948};
    public static final int[] attrs16842960With16842994 = {16842960, 16842994, 16842995};
    public static final int[] emptyAttrs69 = {};
    public static final int[] attr2130969617 = {2130969617};
    public static final int[] attrs2130968912 = {2130968912, 2130968982};
    public static final int[] attrs2130968852 = {2130968852, 2130968854, 2130968855, 2130968861, 2130968862, 2130968864};
    public static final int[] attrs2130968853 = {2130968853, 2130968857, 2130968858, 2130968859, 2130968860, 2130968865};
    public static final int[] attrs2130968856 = {2130968856, 2130968863};
    public static final int[] attrs2130968848 = {2130968848, 2130968849};
    /**
     * 2130968867 also appears inside attrs16842948, where it sits well past index 0.
     */
    public static final int[] attr2130968867 = {2130968867};
    public static final int[] attrs2130969851 = {2130969851, 2130969852, 2130969853};
    /**
     * Fourteen consecutive ids from 2130969854 to 2130969867, so for example 2130969860 sits at
     * index 6.
     */
    public static final int[] attrs2130969854 = {2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860,
            2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867};
    public static final int[] attrs2130969918 = {2130969918, 2130969919, 2130969921, 2130969924};
    public static final int[] attrs2130969920 = {2130969920, 2130969922, 2130969925, 2130969926, 2130969927};
    /**
     * 2130969923 falls between members of the two sets just above but is kept as its own one-id
     * set.
     */
    public static final int[] attr2130969923 = {2130969923};

    /**
     * The constructor is private and the class is final, so no instance or subclass can be made.
     * Everything is read through the static fields.
     */
    private R$styleable() {
    }
}
