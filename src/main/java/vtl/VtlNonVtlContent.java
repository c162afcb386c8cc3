package vtl;

/** One entry of a VTL / non-VTL route notice's content list (the route's notice model holds a list of them). */
public class VtlNonVtlContent {
}
