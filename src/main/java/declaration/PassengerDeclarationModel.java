package declaration;

/** A passenger's check-in declaration, kept while the booking's check-in is paid for. */
public class PassengerDeclarationModel {
}
