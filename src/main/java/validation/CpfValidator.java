package validation;

import app.validation.DocumentValidator;

/**
 * The CPF check of the club login: DocumentValidator's.
 */
public final class CpfValidator {
    private CpfValidator() {
    }

    public static boolean isValid(String cpf) {
        return DocumentValidator.isValidCpf(cpf);
    }
}
