package validation;

import app.validation.DocumentValidator;

/**
 * A customer document of digits: a valid CPF or CNPJ.
 */
public final class Validators {
    private Validators() {
    }

    public static boolean isValid(String digits) {
        return DocumentValidator.isValidCpf(digits) || DocumentValidator.isValidCnpj(digits);
    }
}
