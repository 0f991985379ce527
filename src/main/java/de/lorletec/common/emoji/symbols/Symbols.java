/*
 * Holds a fixed, ordered table of Emojicon values that callers read directly through one public
 * static array. The table is built once, during static initialization of the class, by calling
 * Emojicon factories in the order written. Two factories are mixed: fromChar takes a single 16-bit
 * Java char, while fromCodePoint takes an int and is used for every value above 0xFFFF. The class
 * has no methods, so an entry's index in the array is the only structure callers see.
 */
package de.lorletec.common.emoji.symbols;

import de.lorletec.common.emoji.Emojicon;

/**
 * Has no instance state, so callers use Symbols.emojicons directly; the implicit public
 * constructor still allows creating an instance, but that gives access to nothing extra.
 */
public class Symbols {

    /**
     * The final modifier fixes only the array reference, not its elements, so any code can
     * overwrite an entry and every later reader sees the change. All entries are created while the
     * class initializes, so an exception from any factory call fails that initialization as an
     * ExceptionInInitializerError. When adding an entry, use fromChar only for values up to 0xFFFF
     * and fromCodePoint for larger ones: 0x1F49B, for example, exceeds 0xFFFF and cannot be
     * written as a char literal.
     */
    public static final Emojicon emojicons[] = new Emojicon[]{
   	    Emojicon.fromChar('\u2764'),Emojicon.fromCodePoint(0x1F49B),Emojicon.fromCodePoint(0x1F49A),Emojicon.fromCodePoint(0x1F499),Emojicon.fromCodePoint(0x1F49C),
   	    Emojicon.fromCodePoint(0x1F494),Emojicon.fromChar('\u2763'),Emojicon.fromCodePoint(0x1F495),Emojicon.fromCodePoint(0x1F49E),Emojicon.fromCodePoint(0x1F493),
   	    Emojicon.fromCodePoint(0x1F497),Emojicon.fromCodePoint(0x1F496),Emojicon.fromCodePoint(0x1F498),Emojicon.fromCodePoint(0x1F49D),Emojicon.fromCodePoint(0x1F49F),
   	    Emojicon.fromChar('\u262E'),Emojicon.fromChar('\u271D'),Emojicon.fromChar('\u262A'),Emojicon.fromCodePoint(0x1F549),Emojicon.fromChar('\u2638'),
   	    Emojicon.fromCodePoint(0x1F54E),Emojicon.fromChar('\u262F'),Emojicon.fromCodePoint(0x1F233),Emojicon.fromCodePoint(0x1F239),Emojicon.fromChar('\uE532'),Emojicon.fromChar('\uE533'),
   	    Emojicon.fromChar('\uE534'),Emojicon.fromChar('\uE535'),Emojicon.fromCodePoint(0x1F250),Emojicon.fromChar('\u3299'),
   	    Emojicon.fromChar('\u3297'),Emojicon.fromCodePoint(0x1F234),Emojicon.fromCodePoint(0x1F232),Emojicon.fromCodePoint(0x1F191),Emojicon.fromCodePoint(0x1F198),
   	    Emojicon.fromChar('\u26D4'),Emojicon.fromCodePoint(0x1F4DB),Emojicon.fromCodePoint(0x1F6AB),Emojicon.fromChar('\u274C'),Emojicon.fromChar('\u2B55'),
   	    Emojicon.fromChar('\uE334'),Emojicon.fromCodePoint(0x1F51E),Emojicon.fromCodePoint(0x1F4F5),Emojicon.fromCodePoint(0x1F6AF),Emojicon.fromCodePoint(0x1F6B1),Emojicon.fromCodePoint(0x1F6B3),
   	    Emojicon.fromCodePoint(0x1F6B7),Emojicon.fromChar('\u203C'),Emojicon.fromChar('\u2049'),Emojicon.fromChar('\u2757'),Emojicon.fromChar('\u2753'),
   	    Emojicon.fromChar('\u2755'),Emojicon.fromChar('\u2754'),Emojicon.fromCodePoint(0x1F4AF),Emojicon.fromChar('\uE252'),Emojicon.fromCodePoint(0x1F6B8),
   	    Emojicon.fromCodePoint(0x1F506),Emojicon.fromCodePoint(0x1F505),Emojicon.fromCodePoint(0x1F531),Emojicon.fromCodePoint(0x1F530),Emojicon.fromChar('\u267B'),
   	    Emojicon.fromChar('\u2733'),Emojicon.fromChar('\u2747'),Emojicon.fromChar('\u274E'),Emojicon.fromChar('\u2705'),Emojicon.fromCodePoint(0x1F4B9),
   	    Emojicon.fromCodePoint(0x1F300),Emojicon.fromCodePoint(0x1F6BE),Emojicon.fromCodePoint(0x1F6B0),Emojicon.fromCodePoint(0x1F17F),Emojicon.fromChar('\u267F'),
   	    Emojicon.fromCodePoint(0x1F6AD),Emojicon.fromCodePoint(0x1F202),Emojicon.fromChar('\u24C2'),Emojicon.fromCodePoint(0x1F6C2),Emojicon.fromCodePoint(0x1F6C4),Emojicon.fromCodePoint(0x1F6C5),
   	    Emojicon.fromCodePoint(0x1F6C3),Emojicon.fromCodePoint(0x1F6B9),Emojicon.fromCodePoint(0x1F6BA),Emojicon.fromCodePoint(0x1F6BC),Emojicon.fromCodePoint(0x1F6BB),
   	    Emojicon.fromCodePoint(0x1F6AE),Emojicon.fromChar('\uE225'),Emojicon.fromChar('\uE21C'),Emojicon.fromChar('\uE21D'),Emojicon.fromChar('\uE21E'),Emojicon.fromChar('\uE21F'),Emojicon.fromChar('\uE220'),Emojicon.fromChar('\uE221'),
   	    Emojicon.fromChar('\uE222'),Emojicon.fromChar('\uE223'),Emojicon.fromChar('\uE224'),Emojicon.fromCodePoint(0x1F51F),Emojicon.fromCodePoint(0x1F522),Emojicon.fromCodePoint(0x1F523),Emojicon.fromChar('\u2B06'),
   	    Emojicon.fromChar('\u2B07'),Emojicon.fromChar('\u2B05'),Emojicon.fromChar('\u27A1'),Emojicon.fromCodePoint(0x1F520),Emojicon.fromCodePoint(0x1F521),Emojicon.fromCodePoint(0x1F524),Emojicon.fromChar('\u2197'),Emojicon.fromChar('\u2196'),
   	    Emojicon.fromChar('\u2198'),Emojicon.fromChar('\u2199'),Emojicon.fromChar('\u2194'),
   	    Emojicon.fromChar('\u2195'),Emojicon.fromCodePoint(0x1F504),Emojicon.fromChar('\u25C0'),Emojicon.fromChar('\u25B6'),Emojicon.fromCodePoint(0x1F53C),Emojicon.fromCodePoint(0x1F53D),
   	    Emojicon.fromChar('\u21A9'),Emojicon.fromChar('\u21AA'),Emojicon.fromChar('\u2139'),Emojicon.fromChar('\u23EA'),Emojicon.fromChar('\u23E9'),Emojicon.fromChar('\u23ED'),Emojicon.fromChar('\u23EF'),
   	    Emojicon.fromChar('\u23EE'),Emojicon.fromChar('\u23F8'),Emojicon.fromChar('\u23F9'),Emojicon.fromChar('\u23FA'),Emojicon.fromChar('\u23EB'),Emojicon.fromChar('\u23EC'),
   	    Emojicon.fromChar('\u2935'),Emojicon.fromChar('\u2934'),Emojicon.fromCodePoint(0x1F197),Emojicon.fromCodePoint(0x1F500),Emojicon.fromCodePoint(0x1F501),Emojicon.fromCodePoint(0x1F502),
   	    Emojicon.fromCodePoint(0x1F195),Emojicon.fromCodePoint(0x1F199),Emojicon.fromCodePoint(0x1F192),Emojicon.fromCodePoint(0x1F193),Emojicon.fromCodePoint(0x1F196),Emojicon.fromCodePoint(0x1F4F6),Emojicon.fromCodePoint(0x1F3A6),
   	    Emojicon.fromCodePoint(0x1F201),Emojicon.fromCodePoint(0x1F4B2),Emojicon.fromCodePoint(0x1F4B1),
   	    Emojicon.fromChar('\u00A9'),Emojicon.fromChar('\u00AE'),Emojicon.fromChar('\u2122'),Emojicon.fromCodePoint(0x1F51D),Emojicon.fromCodePoint(0x1F51A),
   	    Emojicon.fromCodePoint(0x1F519),Emojicon.fromCodePoint(0x1F51B),Emojicon.fromCodePoint(0x1F51C),Emojicon.fromCodePoint(0x1F503),Emojicon.fromChar('\u2716'),
   	    Emojicon.fromChar('\u2795'),Emojicon.fromChar('\u2796'),Emojicon.fromChar('\u2797'),Emojicon.fromChar('\u2714'),
   	    Emojicon.fromChar('\u2611'),Emojicon.fromCodePoint(0x1F518),Emojicon.fromChar('\u27B0'),Emojicon.fromCodePoint(0x1F4AE),Emojicon.fromChar('\u25FC'),
   	    Emojicon.fromChar('\u25FB'),Emojicon.fromChar('\u25FE'),Emojicon.fromChar('\u25FD'),Emojicon.fromChar('\u25AA'),
   	    Emojicon.fromChar('\u25AB'),Emojicon.fromCodePoint(0x1F53A),Emojicon.fromCodePoint(0x1F532),Emojicon.fromCodePoint(0x1F533),Emojicon.fromChar('\u26AB'),
   	    Emojicon.fromChar('\u26AA'),Emojicon.fromCodePoint(0x1F534),Emojicon.fromCodePoint(0x1F535),Emojicon.fromCodePoint(0x1F53B),Emojicon.fromChar('\u2B1C'),
   	    Emojicon.fromChar('\u2B1B'),Emojicon.fromCodePoint(0x1F536),Emojicon.fromCodePoint(0x1F537),Emojicon.fromCodePoint(0x1F538),Emojicon.fromCodePoint(0x1F539),
   	    Emojicon.fromCodePoint(0x1F50A),Emojicon.fromCodePoint(0x1F509),Emojicon.fromCodePoint(0x1F508),Emojicon.fromCodePoint(0x1F507),Emojicon.fromCodePoint(0x1F514),
   	    Emojicon.fromCodePoint(0x1F515),Emojicon.fromCodePoint(0x1F4E2),Emojicon.fromCodePoint(0x1F4E3),Emojicon.fromCodePoint(0x1F0CF),Emojicon.fromCodePoint(0x1F004),
   	    Emojicon.fromChar('\u2660'),Emojicon.fromChar('\u2665'),Emojicon.fromChar('\u2663'),Emojicon.fromChar('\u2666'),Emojicon.fromCodePoint(0x1F3B4),
   	    Emojicon.fromCodePoint(0x1F4AC),Emojicon.fromCodePoint(0x1F5EF),Emojicon.fromCodePoint(0x1F4AD),Emojicon.fromCodePoint(0x1F55B),Emojicon.fromCodePoint(0x1F567),
   	    Emojicon.fromCodePoint(0x1F550),Emojicon.fromCodePoint(0x1F55C),Emojicon.fromCodePoint(0x1F551),Emojicon.fromCodePoint(0x1F55D),Emojicon.fromCodePoint(0x1F552),
   	    Emojicon.fromCodePoint(0x1F55E),Emojicon.fromCodePoint(0x1F553),Emojicon.fromCodePoint(0x1F55F),Emojicon.fromCodePoint(0x1F554),Emojicon.fromCodePoint(0x1F560),
   	    Emojicon.fromCodePoint(0x1F555),Emojicon.fromCodePoint(0x1F556),Emojicon.fromCodePoint(0x1F557),Emojicon.fromCodePoint(0x1F558),Emojicon.fromCodePoint(0x1F559),
   	    Emojicon.fromCodePoint(0x1F55A),Emojicon.fromCodePoint(0x1F561),Emojicon.fromCodePoint(0x1F562),Emojicon.fromCodePoint(0x1F563),Emojicon.fromCodePoint(0x1F564),
   	    Emojicon.fromCodePoint(0x1F565),Emojicon.fromCodePoint(0x1F566) };
}
