package app.crm.service;

/**
 * A club member known by the CPF the club login accepted, for club services that answer no
 * member record of their own.
 */
public final class ClubMember implements CrmCustomer {
    public final String cpf;

    public ClubMember(String cpf) {
        this.cpf = cpf;
    }
}
