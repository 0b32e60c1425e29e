package ir.landalin.midwife;

/** A module that the other modules name only as a field type. */
public class drugsdetailact {
}
